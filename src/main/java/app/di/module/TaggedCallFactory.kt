/*
 * Pairs a string tag with a BaseUrlCallFactory built over the given client.
 */
package app.di.module

import app.util.BaseUrlCallFactory
import okhttp3.OkHttpClient

class TaggedCallFactory(val tag: String, delegate: OkHttpClient) : BaseUrlCallFactory(delegate)
