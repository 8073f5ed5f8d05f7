// Stand-in for androidx.privacysandbox TopicsManager: getTopics as a suspending call
package q5

import app.topics.TopicsLoader
import app.topics.TopicsRequest
import app.topics.TopicsResult

abstract class TopicsBase {
    abstract suspend fun fetchTopics(request: TopicsRequest): TopicsResult

    suspend fun load(loader: TopicsLoader): Any? = fetchTopics(loader)
}
