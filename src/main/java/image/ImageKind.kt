package image

/** The kind number app.adapter.ImageCallback switches on (0 preview pictures, 1 drop runnable, 2 error). */
typealias ImageKind = Int
