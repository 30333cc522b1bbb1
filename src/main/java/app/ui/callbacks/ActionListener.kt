package app.ui.callbacks

/** The delete-confirm binder under the name AddressListItemClickListener uses (type 0: an address). */
typealias ActionListener = DeleteConfirmBinder
