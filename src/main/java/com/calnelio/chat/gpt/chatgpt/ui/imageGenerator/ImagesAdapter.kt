/*
 * Shows a list of generated images in a RecyclerView, loading each by URL with Glide. Each cell
 * shows a progress indicator until Glide reports the load as finished or failed. A tap on the
 * image opens a full-screen dialog that loads the same URL. In that dialog, the share button takes
 * the drawable currently in the image view, writes it as a PNG into the app's files directory and
 * hands it to another app through a FileProvider content URI.
 */
package com.calnelio.chat.gpt.chatgpt.ui.imageGenerator

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calnelio.chat.gpt.chatgpt.R
import com.calnelio.chat.gpt.chatgpt.data.models.imageGen.ResponseImages
import com.calnelio.chat.gpt.chatgpt.databinding.ImageItemBinding
import com.calnelio.chat.gpt.chatgpt.databinding.ImageViewerBinding
import java.io.File
import java.io.FileOutputStream

/**
 * The Activity passed in is Glide's lifecycle owner, the dialog's context and the context that
 * starts the share intent. mList is read by position on every bind.
 */
class ImagesAdapter(
    private val context: Activity,
    private val mList: List<ResponseImages>,
) :
    RecyclerView.Adapter<ImagesAdapter.ViewHolder>() {

    init {
        loadAds()
    }

    inner class ViewHolder(var view: ImageItemBinding) : RecyclerView.ViewHolder(view.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = ImageItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


            // load Image Using Glide
            Glide.with(context).load(mList[position].url).listener(object : RequestListener<Drawable> {
                // Returning false tells Glide the failure is not handled here, so Glide still
                // applies its normal error handling to the target; this callback only hides the
                // spinner.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    Log.d("imageLoading", "IMAGE LOADING: Failed")
                    holder.view.pbLoading.visibility = View.GONE
                    return false
                }

                // Returning false lets Glide put the drawable into ivImage itself; this callback
                // only hides the spinner.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    Log.d("imageLoading", "IMAGE LOADING: True")
                    holder.view.pbLoading.visibility = View.GONE
                    return false
                }

            }).into(holder.view.ivImage)

            //On Click Image Get Options
            holder.view.ivImage.setOnClickListener { showImage(mList[position].url) }

    }


    override fun getItemCount(): Int {
        return mList.size
    }

    private fun loadAds() {

    }

    /**
     * Builds a themed dialog with no title, sized to at least the visible display frame, loads the
     * URL into it and wires the share and back buttons.
     */
    private fun showImage(url: String) {
        val builder = AlertDialog.Builder(context, R.style.DialogTheme)
        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = ImageViewerBinding.inflate(LayoutInflater.from(context))

        val displayRectangle = Rect()
        val window = dialog.window
        // The frame is read before show(). If there is no window, the Rect stays all zero and both
        // minimums become 0. For a 1080 by 2220 frame, the root gets minWidth 1080 and minHeight
        // 2220, because the 1.0f factor keeps the full size.
        window?.decorView?.getWindowVisibleDisplayFrame(displayRectangle)
        view.root.minWidth = (displayRectangle.width() * 1.0f).toInt()
        view.root.minHeight = (displayRectangle.height() * 1.0f).toInt()
        dialog.setView(view.root)

        val adViewDialog = view.adViewDialog

        loadAd(adViewDialog)



        // load Image Using Glide
        Glide.with(context).load(url).into(view.ivImage)

        // Share the shown image
        view.llShare.setOnClickListener {
            // Reads whatever drawable ivImage holds at the moment of the click; none before the
            // image has loaded or after its load failed, and then nothing is shared.
            val bitmap: Bitmap = view.ivImage.drawable?.toBitmap() ?: return@setOnClickListener
            shareImage(bitmap)
        }
        view.btnBack.setOnClickListener {
            dialog.dismiss()
        }

        // Being cancelable lets the back key close the dialog as well as btnBack.
        dialog.setCancelable(true)
        dialog.show()

    }

    fun loadAd(view: RelativeLayout) {

    }


    /**
     * Each share overwrites the same share_image.png, so the file holds only the latest shared
     * image. PNG is lossless, so the quality value 100 has no effect.
     */
    private fun shareImage(bitmap: Bitmap) {
        val directory: File = context.applicationContext.filesDir

        val filePath = File(directory, "share_image.png")
        try {
            val fos = FileOutputStream(filePath)
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                fos.close()
            }
        } catch (e: Exception) {
            // After a write error nothing is shared.
            Log.e(javaClass.simpleName, "Error writing bitmap", e)
            return
        }
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // getUriForFile needs this authority to match a FileProvider declared for the app,
            // with the files directory among its paths. Otherwise it throws
            // IllegalArgumentException, which is not caught by the try above.
            val photoURI = FileProvider.getUriForFile(
                context,
                "com.calnelio.chat.gpt.bot",
                filePath
            )
            putExtra(Intent.EXTRA_STREAM, photoURI)
            type = "image/*"
        }
        context.startActivity(shareIntent)
    }
}
