// Stand-in for the maker's in-house network library (com.telnetro.network, not public): what a
// download does when its file already exists.
package com.telnetro.network.model

enum class Cover {
    /** Saves under a free name: "name(1).ext", "name(2).ext", ... */
    RENAME,

    /** Replaces the existing file. */
    COVER,
}
