/*
 * Binds an array of CategoryData to category_item rows, showing each name and icon, and reports a
 * tapped row's position to action; AddActivity turns that position into its result.
 */
package com.example.mydailydiet.controlador

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailydiet.R
import com.example.mydailydiet.controlador.viewmodels.CategoryData

class CategoryAdapter(
    private val dataSet: Array<CategoryData>,
    val action: (Int) -> Unit
) :
    RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView = view.findViewById<TextView>(R.id.categoryTextView)
        val imageView = view.findViewById<ImageView>(R.id.iconImageView)
        /**
         * Looked up with the other views, but onBindViewHolder never sets it, so it shows whatever
         * the layout gives it.
         */
        val textViewSeparador = view.findViewById<TextView>(R.id.separadorTextView)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.category_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val data = dataSet[position]
        viewHolder.textView.text = data.name
        viewHolder.imageView.setImageResource(data.icon)
        // The callback gets the position rather than the CategoryData, so callers depend on the
        // array order.
        viewHolder.itemView.setOnClickListener {
            action(position)
        }
    }

    override fun getItemCount() = dataSet.size

}
