/*
 * Shows one dish handed over in the launching intent: its text fields, image, creation date, an
 * ingredient list, a list of nutrient totals and the creator's name. onCreate inflates the binding
 * and gets Firestore, then setup reads the dish and fills the views. The nutrient list comes from
 * calculateTotalNutrients, which sums only the ingredients that carry data. The creator's name
 * comes from an asynchronous Firestore read, so that text changes after the screen is already
 * shown.
 */
package com.example.mydailydiet.controlador

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.mydailydiet.R
import com.example.mydailydiet.databinding.ActivityDetailsDishBinding
import com.example.mydailydiet.model.domain.DataIngredient
import com.example.mydailydiet.model.domain.Dish
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.picasso.Picasso
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat

class DetailsDishActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDetailsDishBinding
    private lateinit var dbFirestore: FirebaseFirestore
    /**
     * Holds the display lines for the ingredient list. setup appends to it and never clears it, so
     * it matches the dish only because setup runs once per onCreate.
     */
    private var listIngredients: MutableList<String> = mutableListOf()
    /**
     * Holds the ingredients that carry data, used for the totals. Inside setup's binding.apply, a
     * local val with the same name hides this field, which is why the assignment there goes
     * through this@DetailsDishActivity.
     */
    private var listOfIngredients = emptyList<DataIngredient>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it is already in effect when the layout
        // is inflated below.
        setTheme(R.style.Theme_mydailydiet)
        super.onCreate(savedInstanceState)

        binding = ActivityDetailsDishBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dbFirestore = FirebaseFirestore.getInstance()
        setup()
    }

    private fun setup() {
        // This is null when no Dish was put under the key "obj". In that case every view stays as
        // the layout set it, and only the back arrow is wired.
        val dish = intent.getParcelableExtra<Dish>("obj")

        binding.apply {
            val dishTitle = dishTitleTextView
            val dishDesc = descTextView
            val dishTime = timeTextView
            val dishImage = imageDishDetails
            val dishDate = dateTextView
            val dishCreator = creatorTextView
            val listOfIngredients = ingredientsDishRecyclerView
            val infoNutLabel = nutInfoDishRecyclerView

            if (dish != null) {
                dishTitle.text = dish.name
                dishDesc.text = dish.description
                dishTime.text = "Elaboration time: ${dish.time} min"
                // takeIf turns an empty URL into null, so both a null and an empty image fall
                // through the elvis to the placeholder drawable. A non-empty URL is loaded by
                // Picasso.
                dish.image?.takeIf { it.isNotEmpty() }?.run {
                    Picasso.get().load(dish.image).into(dishImage)
                } ?: dishImage.setImageResource(R.drawable.empty_dish)
                // The pattern uses the device's default locale for the month abbreviation.
                dishDate.text = "Created in " + SimpleDateFormat("MMM dd, yyyy").format(dish.date)

                listOfIngredients.layoutManager = LinearLayoutManager(this@DetailsDishActivity)
                dish.ingredients.forEach {
                    Log.i("it: ", " $it")
                    // Each line is the amount, the lowercased measure and the label, each followed
                    // by a space. For example, amount 2 and measure Cup give "2 cup ", then the
                    // label, then a trailing space.
                    listIngredients.add("${it.amount} ${it.measure.lowercase()} ${it.data?.label} ")
                }
                listOfIngredients.adapter = IngDishAdapter(listIngredients)

                // Guardo en una nueva variable, la lista de ingredientes que voy a utilizar luego
                this@DetailsDishActivity.listOfIngredients = dish.ingredients.mapNotNull {
                    // An ingredient without data adds nothing to the totals.
                    val data = it.data ?: return@mapNotNull null
                    // Copies the four fields of the ingredient's data into a new DataIngredient.
                    DataIngredient(
                        data.foodId,
                        data.label,
                        data.nutrients,
                        data.image
                    )
                }
                val list = calculateTotalNutrients(this@DetailsDishActivity.listOfIngredients)
                infoNutLabel.layoutManager = LinearLayoutManager(this@DetailsDishActivity)
                infoNutLabel.adapter = NutrientsDishAdapter(list)

                // Looks up the creator by dish.idCreator in the Users collection. The callbacks
                // run after setup has returned.
                dbFirestore.collection("Users").document(dish.idCreator)
                    .get()
                    .addOnSuccessListener {
                        // A missing document leaves the creator text as the layout set it. When
                        // the document exists, the text is the name and lastname fields joined by
                        // one space.
                        if (it.exists())
                            dishCreator.text =
                                it.data!!["name"].toString() + " " + it.data!!["lastname"]
                    }
                    .addOnFailureListener {

                    }
            }
        }

        // The back arrow closes this activity.
        binding.arrowImageView.setOnClickListener {
            finish()
        }
    }
}

/**
 * Sums each nutrient over all ingredients and always returns 25 display lines in a fixed order,
 * whatever the input. An empty list gives every line a total of 0.
 */
fun calculateTotalNutrients(listOfIngredients: List<DataIngredient>): List<String> {

    // Keeps at most three decimals and drops trailing zeros. CEILING rounds toward positive
    // infinity, so 1.2341 prints as 1.235 and 2.0 prints as 2.
    val formatter = DecimalFormat("#.###")
    formatter.roundingMode = RoundingMode.CEILING

    var totalCa = 0.0
    var totalMg = 0.0
    var totalK = 0.0
    var totalCalorias = 0.0
    var totalProt = 0.0
    var totalAgLib = 0.0
    var totalSat = 0.0
    var totalTrans = 0.0
    var totalMonoinsat = 0.0
    var totalPolinsat = 0.0
    var totalCol = 0.0
    var totalSod = 0.0
    var totalCarbs = 0.0
    var totalFiber = 0.0
    var totalAzuc = 0.0
    var totalFe = 0.0
    var totalZn = 0.0
    var totalVitamA = 0.0
    var totalVitaminC = 0.0
    var totalVitaminB6 = 0.0
    var totalVitaminB12 = 0.0
    var totalVitaminD = 0.0
    var totalVitaminE = 0.0
    var totalVitaminK = 0.0
    var totalWater = 0.0

    // A nutrient that an ingredient lacks adds 0, so ingredients with partial data still count for
    // the nutrients they have.
    listOfIngredients.forEach {
        totalCalorias += it.nutrients.calories?.quantity ?: 0.0
        totalProt += it.nutrients.proteins?.quantity ?: 0.0
        totalAgLib += it.nutrients.fat?.quantity ?: 0.0
        totalSat += it.nutrients.fasat?.quantity ?: 0.0
        totalTrans += it.nutrients.fatrn?.quantity ?: 0.0
        totalMonoinsat += it.nutrients.fams?.quantity ?: 0.0
        totalPolinsat += it.nutrients.fapu?.quantity ?: 0.0
        totalCarbs += it.nutrients.carbs?.quantity ?: 0.0
        totalFiber += it.nutrients.fiber?.quantity ?: 0.0
        totalAzuc += it.nutrients.sugar?.quantity ?: 0.0
        totalCol += it.nutrients.cholesterol?.quantity ?: 0.0
        totalSod += it.nutrients.na?.quantity ?: 0.0
        totalCa += it.nutrients.ca?.quantity ?: 0.0
        totalMg += it.nutrients.mg?.quantity ?: 0.0
        totalK += it.nutrients.potassium?.quantity ?: 0.0
        totalFe += it.nutrients.iron?.quantity ?: 0.0
        totalZn += it.nutrients.zinc?.quantity ?: 0.0
        totalVitamA += it.nutrients.vit_a?.quantity ?: 0.0
        totalVitaminC += it.nutrients.vit_c?.quantity ?: 0.0
        totalVitaminB6 += it.nutrients.vit_b6?.quantity ?: 0.0
        totalVitaminB12 += it.nutrients.vit_b12?.quantity ?: 0.0
        totalVitaminD += it.nutrients.vit_d?.quantity ?: 0.0
        totalVitaminE += it.nutrients.vit_e?.quantity ?: 0.0
        totalVitaminK += it.nutrients.vit_k?.quantity ?: 0.0
        totalWater += it.nutrients.water?.quantity ?: 0.0
    }

    // The order of the adds below fixes the display order. The unit after each number is fixed
    // text and is not read from the nutrient data.
    val nutrientsList = mutableListOf<String>()

    nutrientsList.add("Energy ${formatter.format(totalCalorias)} kcal")
    nutrientsList.add("Proteins ${formatter.format(totalProt)} g")
    nutrientsList.add("Fat ${formatter.format(totalAgLib)} g")
    nutrientsList.add("Fasat ${formatter.format(totalSat)} g")
    nutrientsList.add("Fatrn ${formatter.format(totalTrans)} g")
    nutrientsList.add("Fams ${formatter.format(totalMonoinsat)} g")
    nutrientsList.add("Fapu ${formatter.format(totalPolinsat)} g")
    nutrientsList.add("Carbs ${formatter.format(totalCarbs)} g")
    nutrientsList.add("Fiber ${formatter.format(totalFiber)} g")
    nutrientsList.add("Sugar ${formatter.format(totalAzuc)} g")
    nutrientsList.add("Cholesterol ${formatter.format(totalCol)} mg")
    nutrientsList.add("Sodium ${formatter.format(totalSod)} mg")
    nutrientsList.add("Calcium ${formatter.format(totalCa)} mg")
    nutrientsList.add("Magnesium ${formatter.format(totalMg)} mg")
    nutrientsList.add("Potassium ${formatter.format(totalK)} mg")
    nutrientsList.add("Iron ${formatter.format(totalFe)} mg")
    nutrientsList.add("Zinc ${formatter.format(totalZn)} mg")
    nutrientsList.add("Vitamin A ${formatter.format(totalVitamA)} µg")
    nutrientsList.add("Vitamin C ${formatter.format(totalVitaminC)} mg")
    nutrientsList.add("Vitamin B-6 ${formatter.format(totalVitaminB6)} mg")
    nutrientsList.add("Vitamin B-12 ${formatter.format(totalVitaminB12)} µg")
    nutrientsList.add("Vitamin D ${formatter.format(totalVitaminD)} µg")
    nutrientsList.add("Vitamin E ${formatter.format(totalVitaminE)} mg")
    nutrientsList.add("Vitamin K ${formatter.format(totalVitaminK)} µg")
    nutrientsList.add("Water ${formatter.format(totalWater)} g")

    return nutrientsList
}
