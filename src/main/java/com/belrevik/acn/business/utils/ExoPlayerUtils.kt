/*
 * Builds ExoPlayer progressive media sources that read through a disk cache kept under
 * FileUtils.PATH_VIDEO. One SimpleCache is created lazily on first use and shared by every source
 * built later. Each source is set to fetch network data over HTTP, read cached data from files and
 * write new data back into the same cache.
 */
package com.belrevik.acn.business.utils

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSinkFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.io.File

object ExoPlayerUtils {

    /**
     * Holds the shared cache once cache() has created it; it stays null until the first call.
     */
    private var instance: SimpleCache? = null

    /**
     * Creates the cache directory if needed, then builds the cache on first call and returns the
     * same instance afterwards.
     */
    private fun cache(): SimpleCache {
        if (instance == null) {
            File(FileUtils.PATH_VIDEO).run {
                if (!exists()) {
                    mkdirs()
                }
            }
            // A no-op evictor never removes entries, so the cache directory grows without a size
            // limit.
            val evictor = NoOpCacheEvictor()
            instance = SimpleCache(File(FileUtils.PATH_VIDEO), evictor)
        }
        return instance!!
    }

    /**
     * When random is true, the current millisecond time is appended to the user agent, e.g.
     * "XinChaoAcn1700000000000"; otherwise it is just "XinChaoAcn". FLAG_BLOCK_ON_CACHE waits
     * while the cache is locked by another reader, and FLAG_IGNORE_CACHE_ON_ERROR falls back to
     * the network when the cache fails. Long.MAX_VALUE as the fragment size means each stream is
     * never split into several cache files.
     */
    fun getMediaSource(context: Context, uri: Uri, random: Boolean = false): MediaSource =
        ProgressiveMediaSource.Factory(
            CacheDataSourceFactory(
                cache(),
                DefaultDataSourceFactory(
                    context,
                    Util.getUserAgent(
                        context,
                        "XinChaoAcn${if (random) System.currentTimeMillis().toString() else ""}"
                    )
                ),
                FileDataSourceFactory(),
                CacheDataSinkFactory(
                    cache(),
                    Long.MAX_VALUE
                ),
                CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                null
            )
        ).createMediaSource(uri)
}
