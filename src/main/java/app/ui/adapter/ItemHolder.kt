package app.ui.adapter

/**
 * Alias only: both names refer to one class.
 */
typealias ItemHolder = recommend.ItemHolder
