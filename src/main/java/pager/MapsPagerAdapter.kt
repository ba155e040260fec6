/*
 * Serves the map intro pages to a view pager, building one PageFragment per position. Each
 * fragment keeps only its position in its arguments and reads its picture, title and text from the
 * shared PAGES table when its view is created. Only the current page is resumed.
 */
package pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import mobi.garlavel.R

/**
 * The three pages of the map intro: memes around you, new people to meet, and staying anonymous.
 */
class MapsPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The count follows PAGES, so adding a row to the table adds a page.
     */
    override fun getCount(): Int = PAGES.size

    /**
     * The position travels in the fragment's arguments, so a page recreated by the fragment
     * manager still knows which row to show.
     */
    override fun getItem(position: Int): Fragment = PageFragment.newInstance(position)

    /**
     * One intro page: a picture, a title and a text.
     */
    class PageFragment : Fragment() {

        // The view is not attached here, because the pager adds it itself.
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.map_intro_page, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // requireArguments throws when the fragment was not made through newInstance. coerceIn
            // keeps the index inside the table: with three pages, 5 shows the last page and -1
            // shows the first.
            val page = PAGES[requireArguments().getInt(ARG_POSITION).coerceIn(0, PAGES.size - 1)]
            // Each row is ordered picture, title, text. The !! fails fast if the layout lacks one
            // of the views.
            view.findViewById<ImageView>(R.id.ivMapIntroImage)!!.setImageResource(page[0])
            view.findViewById<TextView>(R.id.tvMapIntroTitle)!!.setText(page[1])
            view.findViewById<TextView>(R.id.tvMapIntroText)!!.setText(page[2])
        }

        companion object {
            private const val ARG_POSITION = "pager.MapsPagerAdapter.position"

            fun newInstance(position: Int): PageFragment =
                PageFragment().apply { arguments = bundleOf(ARG_POSITION to position) }
        }
    }

    /**
     * The row order is the page order.
     */
    private companion object {
        /**
         * Picture, title and text of each page.
         */
        val PAGES = arrayOf(
            intArrayOf(R.drawable.map_intro_memes_around, R.string.map_intro_memes_around_title, R.string.map_intro_memes_around_text),
            intArrayOf(R.drawable.map_intro_new_people, R.string.map_intro_new_people_title, R.string.map_intro_new_people_text),
            intArrayOf(R.drawable.map_intro_anonymous, R.string.map_intro_anonymous_title, R.string.map_intro_anonymous_text)
        )
    }
}
