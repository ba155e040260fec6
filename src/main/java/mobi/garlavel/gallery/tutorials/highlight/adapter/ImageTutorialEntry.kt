/*
 * A tutorial page showing an optional drawable above a title and a description. createViewHolder
 * inflates the image layout into this class's ViewHolder. bindViewHolder then casts to that holder
 * and fills the text views and the image. The class is open, so subclasses can override its
 * behaviour.
 */
package mobi.garlavel.gallery.tutorials.highlight.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import mobi.garlavel.R

open class ImageTutorialEntry(private val image: Drawable?,
                              private val title: CharSequence,
                              private val description: CharSequence,
                              private val button: CharSequence) : TutorialAdapter.TutorialEntry {

    override fun bindViewHolder(viewHolder: TutorialAdapter.TutorialViewHolder) {
        // Only holders made by this class's createViewHolder pass this cast.
        val entryViewHolder = viewHolder as ViewHolder
        entryViewHolder.tutorialTitle.text = title
        entryViewHolder.tutorialDescription.text = description
        // A null image clears whatever drawable the view held before.
        entryViewHolder.tutorialImage.setImageDrawable(image)
    }

    override fun createViewHolder(parent: ViewGroup): TutorialAdapter.TutorialViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_image_tutorial_item, parent, false)
        return ViewHolder(view)
    }

    override fun getButtonText(): CharSequence = button

    class ViewHolder(view: View) : TutorialAdapter.TutorialViewHolder(view) {
        @BindView(R.id.tutorialImage)
        lateinit var tutorialImage: ImageView

        @BindView(R.id.tutorialTitle)
        lateinit var tutorialTitle: TextView

        @BindView(R.id.tutorialDescription)
        lateinit var tutorialDescription: TextView

        init {
            // Binding happens in init, so the fields are ready as soon as the holder exists.
            ButterKnife.bind(this, itemView)
        }
    }

}
