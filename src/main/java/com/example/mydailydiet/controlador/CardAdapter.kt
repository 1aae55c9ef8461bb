/*
 * Binds an array of CardData to card_layout rows, setting the title, subtitle, description and a
 * drawable image, and reports the position of a tapped row to action.
 */
package com.example.mydailydiet.controlador

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailydiet.R
import com.example.mydailydiet.controlador.viewmodels.CardData

class CardAdapter(private val dataSet: Array<CardData>, val action: (Int) -> Unit) :
    RecyclerView.Adapter<CardAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once per holder, when it is created, not on every bind.
         */
        val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
        val subtitleTextView = view.findViewById<TextView>(R.id.subtitleTextView)
        val imageView = view.findViewById<ImageView>(R.id.imageView)
        val descTextView = view.findViewById<TextView>(R.id.descTextView)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.card_layout, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val data = dataSet[position]
        viewHolder.titleTextView.text = data.title
        viewHolder.subtitleTextView.text = data.subtitle
        viewHolder.descTextView.text = data.description
        // image is a drawable resource id, not a URL.
        viewHolder.imageView.setImageResource(data.image)
        // The listener captures the position given at bind time; the adapter never changes
        // dataSet, so that index stays valid for the caller.
        viewHolder.itemView.setOnClickListener {
            action(position)
        }
    }

    override fun getItemCount() = dataSet.size

}
