package loader

import app.topics.TopicsLoader
import kotlinx.coroutines.CoroutineScope

// Suspending block that loads the topics for the given request through the source.
fun ResultLoaderLambda(source: LoaderSource, loader: TopicsLoader): suspend CoroutineScope.() -> Any? = {
    source.topics.load(loader)
}
