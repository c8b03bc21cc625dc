package app.util

import io.reactivex.FlowableTransformer

/**
 * The type of ResponseTransformer, one instance for every response type: after compose, Kotlin
 * callers get a Flowable<Nothing>, which subscribeWith accepts with any typed subscriber. The items
 * are those of the upstream (erasure), so each subscriber gets the response type it asked for.
 */
interface ResponseTransformerType : FlowableTransformer<Any, Nothing>
