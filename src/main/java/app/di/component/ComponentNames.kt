package app.di.component

/** The names the fragments use for FragmentComponent. */
typealias AppComponentHolder = FragmentComponent
typealias DaggerFragmentComponent = FragmentComponent
