/*
 * Shows the home screen as a vertical list of five cards, built from string and drawable resources
 * and handed to CardAdapter. The binding is created in onCreateView and used in onViewCreated,
 * which the fragment lifecycle always calls in that order. A tap reaches the host only through the
 * action property; its default does nothing, so taps before the host assigns it are ignored.
 */
package com.example.mydailydiet.controlador

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.mydailydiet.R
import com.example.mydailydiet.controlador.viewmodels.CardData
import com.example.mydailydiet.databinding.FragmentHomeBinding

/**
 * One card per category, in the order HomeActivity's action expects: dishes, menus, plans,
 * recommendations and evaluations.
 */
class HomeFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding

    /**
     * Receives the tapped card's index.
     */
    var action: (Int) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A card's position in this array is the index passed to action, so reordering the entries
        // changes which index each card reports.
        val cards = arrayOf(
            CardData(getString(R.string.homeDishesTitle), getString(R.string.homeDishesSubtitle), getString(R.string.homeDishes), R.drawable.dishes),
            CardData(getString(R.string.homeMenusTitle), getString(R.string.homeMenusSubtitle), getString(R.string.homeMenus), R.drawable.menus),
            CardData(getString(R.string.homePlansTitle), getString(R.string.homePlansSubtitle), getString(R.string.homePlans), R.drawable.calendar),
            CardData(getString(R.string.homeRecsTitle), getString(R.string.homeRecsSubtitle), getString(R.string.homeRecs), R.drawable.recommendations),
            CardData(getString(R.string.homeEvalTitle), getString(R.string.homeEvalSubtitle), getString(R.string.homeEval), R.drawable.evaluations)
        )
        binding.cardRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The lambda reads action when a card is tapped, not when the adapter is built, so an
        // action assigned after the view exists is still the one called.
        binding.cardRecyclerView.adapter = CardAdapter(cards) { action(it) }
    }
}
