/*
 * Keeps the bookmark list on screen in step with the table: the list loads on create and reloads
 * after an import and after an edit is saved. Every table or file access runs in a lifecycleScope
 * coroutine switched to dispatchers.io(), and the results come back to the main thread for the
 * adapter and the toasts. Import and export go out as picker intents tagged with request codes,
 * and onActivityResult routes the returned uri by that code. The row's edit button opens the
 * dialog, whose save callback writes the row back by id.
 */
package com.galtevex.app.bookmarks.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.dialog.BookmarkDialogFragment
import app.bookmarks.BookmarkRepository
import app.bookmarks.BookmarksResult
import app.bookmarks.ImportResult
import app.dispatch.Dispatchers
import base.BaseActivity
import bookmarks.BookmarkDao
import com.techlastudio.bfbrowser.R
import data.BookmarkData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The bookmarks screen: the bookmarks table with the bookmarks native ad above it; import from and
 * export to a Netscape bookmark HTML file the user picks in the system document picker; an edit per
 * row in BookmarkDialogFragment. It starts from a plain Intent.
 */
class BookmarksActivity : BaseActivity(), BookmarkDialogFragment.Listener {

    /** Set by the component's BookmarkFactory when setupActivity injects. */
    lateinit var bookmarkRepository: BookmarkRepository
    /**
     * Every call to it below runs inside withContext(dispatchers.io()), off the main thread.
     */
    lateinit var bookmarkDao: BookmarkDao
    lateinit var dispatchers: Dispatchers

    private val adapter = BookmarksAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: it injects the lateinit fields that showBookmarks reads a few lines
        // down.
        setupActivity(savedInstanceState)
        setContentView(R.layout.activity_bookmarks)
        setupToolbar(findViewById(R.id.toolbar))
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        showBookmarks()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bookmarks, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.bookmark_import -> {
            // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream, of
            // type text/html.
            val open = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType(HTML)
            startActivityForResult(open, IMPORT_REQUEST)
            true
        }
        R.id.bookmark_export -> {
            // EXTRA_TITLE only suggests the file name; the user can change it in the picker.
            val create = Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType(HTML)
                .putExtra(Intent.EXTRA_TITLE, EXPORT_FILE_NAME)
            startActivityForResult(create, EXPORT_REQUEST)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    @Deprecated("The document picker answers through the activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled picker, or one that returns no uri, leaves everything as it was.
        if (resultCode != RESULT_OK || uri == null) return
        // Any other request code falls through and does nothing.
        when (requestCode) {
            IMPORT_REQUEST -> importBookmarks(uri)
            EXPORT_REQUEST -> exportBookmarks(uri)
        }
    }

    /** Reads the file into the bookmarks table (the blocking reader, off the main thread). */
    private fun importBookmarks(uri: Uri) {
        lifecycleScope.launch {
            val result = withContext(dispatchers.io()) {
                bookmarkRepository.readBookmarks(uri)
            }
            // Only a Success result counts; the toast shows how many bookmarks that result
            // carries.
            val message = if (result is BookmarksResult.Success) {
                getString(R.string.bookmarks_imported, result.bookmarks.size)
            } else {
                getString(R.string.bookmarks_import_failed)
            }
            Toast.makeText(this@BookmarksActivity, message, Toast.LENGTH_SHORT).show()
            // The list reloads whether the import succeeded or not.
            showBookmarks()
        }
    }

    /** Writes the stored bookmarks to the file through the exporter (the repository's exportBookmarks). */
    private fun exportBookmarks(uri: Uri) {
        lifecycleScope.launch {
            val result = withContext(dispatchers.io()) {
                bookmarkRepository.exportBookmarks(uri)
            }
            // The result's type picks the message: Empty gives bookmarks_exported, Loading gives
            // bookmarks_export_nothing, and any other type gives bookmarks_export_failed.
            val message = when (result) {
                is ImportResult.Empty -> R.string.bookmarks_exported
                is ImportResult.Loading -> R.string.bookmarks_export_nothing
                else -> R.string.bookmarks_export_failed
            }
            Toast.makeText(this@BookmarksActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showBookmarks() {
        lifecycleScope.launch {
            // Rows are read on the io dispatcher, then assigned on the main thread. The whole list
            // is replaced, which is why every row is redrawn.
            adapter.bookmarks = withContext(dispatchers.io()) { bookmarkDao.getBookmarks() }
            adapter.notifyDataSetChanged()
        }
    }

    private fun editBookmark(bookmark: BookmarkData) {
        // The id travels to the dialog so that save gets it back and updates that same row.
        BookmarkDialogFragment.newInstance(bookmark.id, bookmark.title, bookmark.url)
            .show(supportFragmentManager, EDIT_DIALOG_TAG)
    }

    /**
     * The dialog's Listener callback. The BookmarkData carries the id so that the DAO's update
     * matches the existing row, and the reload starts only after the update has finished.
     */
    override fun save(title: String, url: String, id: Long) {
        lifecycleScope.launch {
            withContext(dispatchers.io()) { bookmarkDao.update(BookmarkData(id, title, url)) }
            showBookmarks()
        }
    }

    private class BookmarkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.bookmarkTitle)
        val url: TextView = view.findViewById(R.id.bookmarkUrl)
        val edit: View = view.findViewById(R.id.editBookmark)
    }

    /**
     * It is an inner class so the row's click can call the activity's editBookmark.
     */
    private inner class BookmarksAdapter : RecyclerView.Adapter<BookmarkViewHolder>() {
        var bookmarks: List<BookmarkData> = emptyList()

        override fun getItemCount(): Int = bookmarks.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder =
            BookmarkViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bookmark, parent, false))

        override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
            val bookmark = bookmarks[position]
            holder.title.text = bookmark.title
            holder.url.text = bookmark.url
            // The listener is set again on each bind, so a recycled row opens the bookmark it now
            // shows.
            holder.edit.setOnClickListener { editBookmark(bookmark) }
        }
    }

    companion object {
        /**
         * Distinct from EXPORT_REQUEST so that onActivityResult can tell the two pickers apart.
         */
        const val IMPORT_REQUEST = 1
        const val EXPORT_REQUEST = 2
        const val HTML = "text/html"
        const val EXPORT_FILE_NAME = "bookmarks.html"
        const val EDIT_DIALOG_TAG = "editBookmark"
    }
}
