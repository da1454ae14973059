package a

/** The Context an ActivityResultContract is given, under its minified name. */
typealias o_2 = android.content.Context
