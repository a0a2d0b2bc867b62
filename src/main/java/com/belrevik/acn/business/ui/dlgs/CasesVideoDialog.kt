/*
 * Plays one video in a full-screen, non-cancelable dialog using ExoPlayer with a custom play
 * button and seek bar. Callers get the shared instance from getInstance and set the title,
 * industry, heat and URL before the view is created. onViewCreated binds those values, builds the
 * player on a background task, attaches it on the UI thread and then taps play, which prepares the
 * media. Player callbacks switch the button icon and fill the "mm:ss/mm:ss" label and the
 * millisecond seek bar, and a polling loop refreshes both every 50 ms while playing. Close reports
 * seconds watched, while share and download pass the URL to their callbacks, and all three
 * dismiss.
 */
package com.belrevik.acn.business.ui.dlgs

import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.belrevik.acn.business.R
import com.belrevik.acn.business.databinding.CasesVideoDialogBinding
import com.belrevik.acn.business.utils.ExoPlayerUtils
import com.belrevik.acn.business.utils.ViewEvent
import timber.log.Timber
import kotlin.math.min

class CasesVideoDialog : AppCompatDialogFragment(), Player.EventListener {

    companion object {
        /**
         * Held in the companion, so one dialog object is reused across shows and outlives each
         * dismissal.
         */
        private var instance: CasesVideoDialog? = null

        @Synchronized
        fun getInstance(): CasesVideoDialog {
            if (instance == null) {
                instance = newInstance()
            } else {
                // reset clears only the URL, duration, player and media source; title, industry,
                // heat, type and callbacks keep their previous values unless set again.
                instance?.reset()
            }
            return instance!!
        }

        fun newInstance(): CasesVideoDialog = CasesVideoDialog()
    }

    init {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog)
        // Back and outside taps do not close the dialog; only the close, share and download
        // buttons do.
        setCancelable(false)
    }

    private lateinit var layout: CasesVideoDialogBinding
    private var player: SimpleExoPlayer? = null
    /**
     * Written in onPause and read in onResume, so only a video that was playing resumes.
     */
    private var playingBeforePause = false

    private var title: String? = null
    private var industry: String? = null
    private var heat: String? = null
    private var type = 0
    private var videoUrl = ""
    private var mediaSource: MediaSource? = null
    /**
     * Whole seconds; the seek bar works in milliseconds, so it is scaled by 1000 where used.
     */
    private var duration = 0

    var onShareCallBack: ((title: String, url: String) -> Unit)? = null
    var onDownloadCallBack: ((url: String) -> Unit)? = null
    /**
     * Wall-clock time of the latest READY state and the media length in ms; together they give the
     * time reported on close.
     */
    private var playStartTime = 0L
    private var playDuring = 0L
    var onPlayCloseCallBack: ((during: String) -> Unit)? = null

    private fun reset() {
        videoUrl = ""
        duration = 0
        player = null
        mediaSource = null
    }

    /**
     * Position and total are in seconds, e.g. 75 and 200 give "01:15/03:20"; minutes are not
     * wrapped into hours, so 3700 gives "61:40".
     */
    private fun formatTime(position: Int, total: Int): String =
        String.format("%02d:%02d/%02d:%02d", position / 60, position % 60, total / 60, total % 60)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = CasesVideoDialogBinding.inflate(inflater).also { layout = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layout.lifecycleOwner = this
        layout.close.setOnClickListener(viewEvent)
        layout.play.setOnClickListener(viewEvent)
        layout.imgVideoDownload.setOnClickListener(viewEvent)
        layout.imgVideoShare.setOnClickListener(viewEvent)
        layout.seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener)

        // Each label is hidden when its setter was never called or was given null.
        layout.title.visibility = if (title == null) View.GONE else View.VISIBLE
        title?.let { layout.title.text = it }
        layout.industry.visibility = if (industry == null) View.GONE else View.VISIBLE
        industry?.let { layout.industry.text = it }
        layout.heat.visibility = if (heat != null) View.VISIBLE else View.GONE
        // A suffix meaning plays is appended to the count.
        heat?.let { layout.heat.text = "${it}次播放" }

        // The player is built off the main thread; attaching it to the view and building the media
        // source happen back on the UI thread.
        AsyncTask.execute {
            player = SimpleExoPlayer.Builder(requireContext()).build()
            player?.addListener(this)
            requireActivity().runOnUiThread {
                layout.playerView.apply {
                    useController = false
                    player = this@CasesVideoDialog.player
                }
                // videoUrl must already be set; after reset it is empty.
                mediaSource = ExoPlayerUtils.getMediaSource(requireContext(), Uri.parse(videoUrl))
                // Runs the play branch: the new player is IDLE, so it is prepared and
                // playWhenReady becomes true.
                layout.play.performClick()
            }
        }
    }

    override fun onPause() {
        playingBeforePause = player?.playWhenReady == true
        // Only a READY player is paused here; in other states playWhenReady is left unchanged.
        if (player?.playbackState == Player.STATE_READY) {
            player?.playWhenReady = false
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment stays paused.
        if (isHidden) return
        if (player?.playbackState == Player.STATE_READY && playingBeforePause)
            player?.playWhenReady = true
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setIndustry(industry: String?) {
        this.industry = industry
    }

    fun setHeat(heat: String?) {
        this.heat = heat
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun setVideoUrl(url: String) {
        this.videoUrl = url
    }

    override fun dismiss() {
        player?.playWhenReady = false
        player?.release()
        // Allowing state loss lets the dialog close even after the host has saved its state.
        super.dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Releases again when the view goes, which also covers teardown that does not pass through
        // dismiss.
        player?.release()
        super.onDestroyView()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // The icon changes only in READY or ENDED, e.g. ENDED and not playing shows replay; while
        // buffering the old icon stays.
        if (player?.playbackState in arrayOf(Player.STATE_READY, Player.STATE_ENDED)) {
            layout.play.setImageResource(
                when {
                    isPlaying -> R.drawable.ic_media_pause
                    Player.STATE_ENDED == player?.playbackState -> R.drawable.ic_media_replay
                    else -> R.drawable.ic_media_play
                }
            )
        }
        // Refresh the position display every 50 ms while playing
        AsyncTask.execute {
            // A loop starts on each isPlaying change and ends as soon as the player stops playing.
            while (player?.isPlaying == true) {
                requireActivity().runOnUiThread {
                    val value = player!!.currentPosition.toInt()
                    val string = formatTime(value / 1000, duration)
                    val sp = SpannableString(string)
                    // Only the elapsed part before "/" gets the dark gray color; the total keeps
                    // the default text color.
                    sp.setSpan(
                        ForegroundColorSpan(Color.parseColor("#333333")),
                        0,
                        string.indexOf("/"),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    layout.duration.text = sp
                    layout.seekBar.progress = value
                }
                Thread.sleep(50)
            }
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        Timber.d("CaseVideo play state:$playbackState")
        when (playbackState) {
            Player.STATE_READY -> {
                layout.playerView.visibility = View.VISIBLE
                player?.let {
                    // READY also fires after seeks and buffering, so the start time restarts each
                    // time it is reached.
                    playDuring = it.duration
                    playStartTime = System.currentTimeMillis()
                    // Truncated to seconds, e.g. 125400 ms gives 125 and a seek bar max of 125000.
                    duration = playDuring.toInt() / 1000
                    layout.playControl.visibility = View.VISIBLE

                    layout.seekBar.max = duration * 1000

                    val value = player!!.currentPosition.toInt()
                    val string = formatTime(value / 1000, duration)
                    val sp = SpannableString(string)
                    sp.setSpan(
                        ForegroundColorSpan(Color.parseColor("#333333")),
                        0,
                        string.indexOf("/"),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    layout.duration.text = sp
                    layout.seekBar.progress = value
                }
            }
            Player.STATE_ENDED -> {
                // Shows total/total and fills the bar, since the last poll may stop short of the
                // end.
                val string = formatTime(duration, duration)
                val sp = SpannableString(string)
                sp.setSpan(
                    ForegroundColorSpan(Color.parseColor("#333333")),
                    0,
                    string.indexOf("/"),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                layout.duration.text = sp
                layout.seekBar.progress = duration * 1000
                // Stops at the end; the next play tap sees ENDED and prepares the media again.
                player?.playWhenReady = false
            }
        }
    }

    private val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        }

        // Progress at drag start, restored when the player is not READY on release.
        private var position = 0
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            position = seekBar!!.progress
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            if (player?.playbackState == Player.STATE_READY) {
                // Progress is already in milliseconds, so it goes straight to seekTo.
                player?.seekTo(seekBar!!.progress.toLong())
            } else {
                layout.seekBar.progress = position
            }
        }

    }

    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.close -> {
                    // Time since the last READY, capped at the media length, in whole seconds,
                    // e.g. 30500 ms on a 20000 ms video gives 20, sent with the seconds suffix.
                    val during = min(System.currentTimeMillis() - playStartTime, playDuring) / 1000
                    onPlayCloseCallBack?.invoke("${during}秒")
                    this@CasesVideoDialog.dismiss()
                }
                R.id.play -> {
                    // IDLE before the first play and ENDED after finishing both need prepare
                    // before playback can start.
                    if (player?.playbackState in arrayOf(
                            Player.STATE_IDLE,
                            Player.STATE_ENDED
                        )
                    ) {
                        player?.prepare(mediaSource!!)
                    }
                    // Toggles playback: pauses when playing, otherwise starts.
                    player?.playWhenReady = !player!!.isPlaying
                }
                R.id.img_video_share -> {
                    // A null title is sent as an empty string.
                    onShareCallBack?.invoke(title.orEmpty(), videoUrl)
                    this@CasesVideoDialog.dismiss()
                }
                R.id.img_video_download -> {
                    onDownloadCallBack?.invoke(videoUrl)
                    this@CasesVideoDialog.dismiss()
                }
            }
        }
    }
}
