/*
 * Listener type that signals a task has completed, with no payload.
 */
package app.ui.activity

interface Callback {

    //当执行完毕
    fun onDone()
}
