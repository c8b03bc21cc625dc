/*
 * Accepts a TigerTally scene code as success only when it equals 1.
 */
package app.captcha

/**
 * 阿里检测结果
 */
class ResultChecker {

    fun isSuccessCode(scene: Int) : Boolean {
        return scene == 1
    }
}
