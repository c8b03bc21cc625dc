package app.di.module

import app.util.BaseUrlCallFactory
import h.w

/**
 * Adds only a tag; call behaviour comes from BaseUrlCallFactory with delegate.
 */
class TaggedRequest(val tag: String, delegate: w) : BaseUrlCallFactory(delegate)
