package app.ui.activity

interface ErrorDescribable {

  /**
   * errorCode may be null, but setErrorDesc always takes a non-null description.
   */
  val errorCode: String?

  fun setErrorDesc(desc:String)
}
