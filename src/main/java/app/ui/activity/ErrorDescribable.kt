package app.ui.activity

interface ErrorDescribable {

  /**
   * errorCode may be null; errorDesc is rewritten for some codes (ApiObserver).
   */
  val errorCode: String?

  var errorDesc: String?
}
