// Stand-ins for androidx.privacysandbox GetTopicsRequest, GetTopicsResponse and Topic
package app.topics

class TopicsRequest(@JvmField val sdkName: String)

typealias TopicsLoader = TopicsRequest

data class TopicsResult(val topics: List<TopicEntry>)

data class TopicEntry(val topicId: Int, val taxonomyVersion: Long, val modelVersion: Long)
