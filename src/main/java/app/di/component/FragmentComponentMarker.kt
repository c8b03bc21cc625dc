/*
 * Declares an empty interface; implementing types gain no members from it.
 */
package app.di.component

interface FragmentComponentMarker {
}
