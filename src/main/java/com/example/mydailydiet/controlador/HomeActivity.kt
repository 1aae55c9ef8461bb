/*
 * Hosts the main screen, where a bottom navigation bar swaps the fragment shown in frameLayout.
 * The add and search items open other activities, and the integer category codes those activities
 * return pick which search or add fragment to show. The home fragment's action callback and the
 * result launcher both map codes 0 to 4 to the dish, menu, plan, rec and eval fragments through
 * replaceFragment, which also re-checks the matching navigation item. Whether an add fragment is
 * shown depends on the "role" string extra of the intent that started this activity.
 */
package com.example.mydailydiet.controlador

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.mydailydiet.R
import com.example.mydailydiet.databinding.ActivityHomeBinding
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

class HomeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHomeBinding

    private lateinit var storageRef: StorageReference

    private lateinit var dbFirestore: FirebaseFirestore

    /**
     * One HomeFragment instance is reused every time home is shown, so the action callback set in
     * onCreate stays attached to it.
     */
    val homeFragment = HomeFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies before any view is inflated.
        setTheme(R.style.Theme_mydailydiet)
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dbFirestore = FirebaseFirestore.getInstance()
        val storage = FirebaseStorage.getInstance()
        storageRef = storage.reference

        // A code outside 0 to 4 matches no branch and leaves the current fragment in place.
        homeFragment.action = {
            when (it){
                0 -> replaceFragment(SearchDishFragment())
                1 -> replaceFragment(SearchMenuFragment())
                2 -> replaceFragment(SearchPlanFragment())
                3 -> replaceFragment(SearchRecFragment())
                4 -> replaceFragment(SearchEvalFragment())
            }
        }

        replaceFragment(homeFragment)

        //Recibir los datos del intent
        val bundle = intent.extras
        val email = bundle?.getString("email")
        val provider = bundle?.getString("provider")
        // Missing extras become empty strings, so setup never receives null.
        setup(email ?: "", provider ?: "")

        // Returning true marks the tapped item as selected. Add and search do not swap the
        // fragment here, because the screen changes only when the launched activity returns a
        // result.
        binding.bottomNavigationView.setOnItemSelectedListener {
            when(it.itemId){
                R.id.add ->{
                    openActivitForResult(AddActivity::class.java)
                }
                R.id.home -> {
                    replaceFragment(homeFragment)
                }
                R.id.profile -> {
                    replaceFragment(ProfileFragment())
                }
                R.id.search -> {
                    openActivitForResult(SearchActivity::class.java)
                }
            }
            true
        }
    }

    private fun setup(email: String, provider: String) {

        title = "Inicio"

    }

    /**
     * The transaction is committed asynchronously, so the navigation item is checked before the
     * swap takes effect. Search fragments check the search item and add fragments check the add
     * item, while HomeFragment and ProfileFragment leave the selection the listener already made.
     */
    internal fun replaceFragment(fragment: Fragment){
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.frameLayout, fragment)
        fragmentTransaction.commit()

        if(fragment is SearchDishFragment){
            binding.bottomNavigationView.menu.findItem(R.id.search).isChecked = true
        }else if(fragment is SearchMenuFragment){
            binding.bottomNavigationView.menu.findItem(R.id.search).isChecked = true
        }else if(fragment is SearchPlanFragment){
            binding.bottomNavigationView.menu.findItem(R.id.search).isChecked = true
        }else if(fragment is SearchRecFragment){
            binding.bottomNavigationView.menu.findItem(R.id.search).isChecked = true
        }else if(fragment is SearchEvalFragment){
            binding.bottomNavigationView.menu.findItem(R.id.search).isChecked = true
        }else if(fragment is AddDishFragment){
            binding.bottomNavigationView.menu.findItem(R.id.add).isChecked = true
        }else if(fragment is AddMenuFragment){
            binding.bottomNavigationView.menu.findItem(R.id.add).isChecked = true
        }else if(fragment is AddPlanFragment){
            binding.bottomNavigationView.menu.findItem(R.id.add).isChecked = true
        }else if(fragment is AddRecFragment){
            binding.bottomNavigationView.menu.findItem(R.id.add).isChecked = true
        }else if(fragment is AddEvalFragment){
            binding.bottomNavigationView.menu.findItem(R.id.add).isChecked = true
        }

    }

    /**
     * Starts the activity without expecting a result, so nothing comes back to resultLauncher.
     */
    private fun <T :Any> openActivity(cls :Class<T>){
        val intent = Intent(this, cls)
        Log.i("OPEN_AC", "Redireccion desde HomeActivity a ${cls.name}")
        startActivity(intent)
    }

    /**
     * Launching through resultLauncher sends the returned intent to the callback below.
     */
    private fun <T :Any> openActivitForResult(cls: Class<T>){
        val intent = Intent(this, cls)
        Log.i("OPEN_AC_RES", "Redireccion desde HomeActivity a ${cls.name}")
        resultLauncher.launch(intent)
    }

    //Recupera los datos devueltos por la actividad lanzada
    var resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        // The launcher is registered while the property is initialised, before the activity
        // starts, as the Activity Result API requires. Only RESULT_OK is handled, so a cancelled
        // return leaves the screen unchanged.
        if(it.resultCode == Activity.RESULT_OK) {
            // getIntExtra gives -1 when the key is absent, and newPos is null when there is no
            // data intent; neither value matches any branch.
            var newPos = it.data?.getIntExtra("categoryPosition", -1)

            when(newPos){
                0 -> replaceFragment(SearchDishFragment())
                1 -> replaceFragment(SearchMenuFragment())
                2 -> replaceFragment(SearchPlanFragment())
                3 -> replaceFragment(SearchRecFragment())
                4 -> replaceFragment(SearchEvalFragment())
            }

            // One result can carry both keys, and the add code is applied after the search code.
            // For example, categoryPosition 1 with categoryPositionAdd 0 shows SearchMenuFragment
            // and then AddDishFragment.
            newPos = it.data?.getIntExtra("categoryPositionAdd", -1)

            // The role comes from the intent that started this activity, not from the result.
            // "Other" is refused every add code, and if the add item is checked, the screen falls
            // back to home.
            if((intent.getStringExtra("role") == "Other") && (newPos != -1)){
                Toast.makeText(this, "You need a role with more permissions", Toast.LENGTH_LONG).show()
                if(binding.bottomNavigationView.menu.findItem(R.id.add).isChecked){
                    binding.bottomNavigationView.menu.findItem(R.id.home).isChecked = true
                    replaceFragment(homeFragment)
                }
            }else if((intent.getStringExtra("role") == "Cook") && (newPos == 3)){
                Toast.makeText(this, "You need a role with more permissions", Toast.LENGTH_LONG).show()
                if(binding.bottomNavigationView.menu.findItem(R.id.add).isChecked){
                    binding.bottomNavigationView.menu.findItem(R.id.home).isChecked = true
                    replaceFragment(homeFragment)
                }
            }else if(newPos != -1){
                when(newPos){
                    0 -> replaceFragment(AddDishFragment{
                        replaceFragment(SearchDishFragment())
                    })
                    1 -> replaceFragment(AddMenuFragment{
                        replaceFragment(SearchMenuFragment())
                    })
                    2 -> replaceFragment(AddPlanFragment{
                        replaceFragment(SearchPlanFragment())
                    })
                    3 -> replaceFragment(AddRecFragment{
                        replaceFragment(SearchRecFragment())
                    })
                    4 -> replaceFragment(AddEvalFragment {
                        replaceFragment(SearchEvalFragment())
                    })
                }
            }
        }

    }

}
