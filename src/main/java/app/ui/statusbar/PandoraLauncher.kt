/*
 * Opens the Pandora debug panel and does nothing when the Pandora class can't be loaded.
 */
package app.ui.statusbar

import tech.linjiang.pandora.Pandora

object PandoraLauncher {
    fun openPandora() {
        try {
            Class.forName("tech.linjiang.pandora.Pandora")
            Pandora.get().open()
        } catch (e: ClassNotFoundException) {
            // 未集成 Pandora 时不做处理
        }
    }
}
