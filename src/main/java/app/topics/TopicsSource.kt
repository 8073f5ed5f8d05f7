/*
 * Turns the platform's callback-based TopicsManager call into a suspend function. fetchTopics
 * builds a GetTopicsRequest from the caller's request and suspends until the manager reports back.
 * It then wraps every returned topic as a TopicEntry inside a TopicsResult.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager

import androidx.core.os.asOutcomeReceiver

import kotlinx.coroutines.suspendCancellableCoroutine

import q5.TopicsBase

abstract class TopicsSource(private val manager: TopicsManager) : TopicsBase() {

    override suspend fun fetchTopics(request: TopicsRequest): TopicsResult {
        val apiRequest = buildRequest(request)
        // Runnable::run delivers the result on whatever thread the manager calls back on.
        // asOutcomeReceiver resumes the coroutine with the response or rethrows the reported
        // error.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { cont ->
            manager.getTopics(apiRequest, Runnable::run, cont.asOutcomeReceiver())
        }
        return TopicsResult(response.topics.map {
            val taxonomyVersion = it.taxonomyVersion
            val modelVersion = it.modelVersion
            val topicId = it.topicId
            TopicEntry(topicId, taxonomyVersion, modelVersion)
                                                   })
    }

    /**
     * Only the SDK name is set here. The method is open so that subclasses can build a fuller
     * request.
     */
    protected open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        val builder = GetTopicsRequest.Builder()
            .setAdsSdkName(request.sdkName)
        val built = builder.build()
        return built
    }
}
