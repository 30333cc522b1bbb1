package app.adapter2

/** The list-end load state holder whose retry / load-more views LoadStateClickListener serves. */
typealias ActionListener = app.paging.loadstate.LoadStateHelper
