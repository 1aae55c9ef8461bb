/*
 * Shows the user a live, filterable list of plans read from the Firestore "Plans" collection as
 * cards in a RecyclerView. The view setup installs an empty card adapter and then starts a search;
 * each search replaces the previous snapshot listener. Every snapshot rebuilds the shared card
 * list from the documents whose plan name contains the current query, and hands it to the adapter
 * with click handlers. Those handlers open the details or edit screen for the matching Plan, so a
 * search must have run before a card can be tapped.
 */
package com.example.mydailydiet.controlador

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.mydailydiet.controlador.viewmodels.CardDishData
import com.example.mydailydiet.databinding.FragmentSearchPlanBinding
import com.example.mydailydiet.model.domain.Plan
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private lateinit var binding: FragmentSearchPlanBinding
/**
 * A simple [Fragment] subclass.
 * Use the [SearchPlanFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SearchPlanFragment : Fragment() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentSearchPlanBinding
    private lateinit var dbFirestore:FirebaseFirestore
    /**
     * Filter text applied on each snapshot; it is updated only from the search box listener before
     * a new search starts.
     */
    private var userQuery = ""
    /**
     * The same list instance is given to the adapter in setUp and again on each snapshot, and it
     * is cleared and refilled in place.
     */
    var cardsUserPlans=  mutableListOf<CardDishData>()
    // The search's snapshot listener, removed when a new search replaces it or the view is gone
    private var snapshotListener: ListenerRegistration? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchPlanBinding.inflate(inflater,container,false)
        // Must be set before setUp runs in onViewCreated, because searchUserPlans reads it right
        // away.
        dbFirestore = FirebaseFirestore.getInstance()
        auth = FirebaseAuth.getInstance()
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()

    }
    /**
     * Installs the adapter before the first search so the snapshot callback can cast it, then runs
     * an initial search with the starting query.
     */
    private fun setUp() {
        binding.cardPlansRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.cardPlansRecyclerView.adapter = CardDishAdapter(ArrayList(),cardsUserPlans)

        searchUserPlans()

        binding.planSearchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener{
            // Returning true tells the SearchView the submit is handled, so its default search
            // action does not run.
            override fun onQueryTextSubmit(query: String?): Boolean {
                userQuery = binding.planSearchView.query.toString()
                userQuery = binding.planSearchView.query.toString()
                searchUserPlans()
                return true
            }

            // Runs a search only when the box becomes empty, so clearing the text refreshes the
            // list without a submit, while typing does not query on every keystroke.
            override fun onQueryTextChange(newText: String?): Boolean {
                if(binding.planSearchView.query.toString()==""){
                    userQuery = binding.planSearchView.query.toString()
                    searchUserPlans()
                }

                return false
            }

        })
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops snapshot callbacks once the view is gone, since they touch binding and
        // requireContext.
        snapshotListener?.remove()
    }

    fun searchUserPlans(){
        // Dropping the old registration keeps two listeners from refilling the same card list.
        snapshotListener?.remove()
        // Fires once with the current data and again on every change to the collection, each time
        // redoing the filter below.
        snapshotListener = dbFirestore.collection("Plans").addSnapshotListener { value, error ->
            error?.let {
                Log.w(TAG, "listen:error", it)
                return@addSnapshotListener
            }
            cardsUserPlans.clear()
            // Plans behind the shown cards, in card order
            val shownPlans = mutableListOf<Plan>()
            // The toast appears only when the collection itself has no documents, not when the
            // query filters every plan out.
            if (value != null && value.size()>0) {
                for(document in value){
                    var plan = document.toObject(Plan::class.java)
                    // Case-sensitive substring test: with query "Keto", a plan named "Keto week"
                    // is shown but "keto week" is not.
                    if(plan.name.contains(userQuery)) {
                        cardsUserPlans.add(
                            CardDishData(plan.name,plan.description,plan.image,
                                "user","plan",
                                document.data?.get("idCreator").toString()
                            )
                        )
                        // Kept in step with cardsUserPlans so a card position maps to its plan:
                        // with plans A, B and C where only A and C match, tapping position 1 opens
                        // C.
                        shownPlans.add(plan)
                    }
                }
            }else{
                Toast.makeText(requireContext(),"No results found", Toast.LENGTH_LONG).show()
            }
            val seePlanClick: (Int) -> Unit = {
                val intent = Intent(requireContext(), DetailsPlanActivity::class.java)
                var plan = shownPlans[it]
                intent.putExtra("obj",plan)
                startActivity(intent)
            }
            val editPlanClick: (Int) -> Unit = {
                val intent = Intent(requireContext(), EditPlanActivity::class.java)
                var plan = shownPlans[it]
                intent.putExtra("edit",plan)
                startActivity(intent)
            }
            // Safe to cast only because setUp installed a CardDishAdapter before this listener was
            // registered.
            var adapter =binding.cardPlansRecyclerView.adapter as CardDishAdapter
            adapter.setUserdishes(cardsUserPlans,seePlanClick,editPlanClick)
        }



    }

    companion object {
        private const val TAG = "SEARCH_PLANS"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SearchPlanFragment.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SearchPlanFragment().apply {
                // Arguments are read back in onCreate under the same keys.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
