// Stand-in for androidx.privacysandbox TopicsManagerFutures: holds the topics manager
package loader

import q5.TopicsBase

interface LoaderSource {
    val topics: TopicsBase
}
