/*
 * Binds a list of strings to RecyclerView rows, one string per row, through each holder's view
 * binding. The class is open, and NutrientsDishAdapter reuses it unchanged for nutrient lines.
 */
package com.example.mydailydiet.controlador

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailydiet.databinding.IngredientItemDetailsBinding

/**
 * Shows each text as one ingredient_item_details row.
 */
open class IngDishAdapter(private val dataSet: List<String>) :
    RecyclerView.Adapter<IngDishAdapter.ViewHolder>() {

    /**
     * Keeps the row's binding so onBindViewHolder reaches itemListTextView directly.
     */
    class ViewHolder(val binding: IngredientItemDetailsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(IngredientItemDetailsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.binding.itemListTextView.text = dataSet[position]
    }

    /**
     * The list passed in is kept as it is, not copied; if it changes afterwards, the adapter must
     * be notified for the rows to follow.
     */
    override fun getItemCount() = dataSet.size

}
