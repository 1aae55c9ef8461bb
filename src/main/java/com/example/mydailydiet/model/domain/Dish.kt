/*
 * Describes a dish with its creator, an optional image, a list of IngredientDish entries and a
 * Date, and makes it Parcelable for passing between Android components. The list is written as a
 * count followed by each entry inline, and the date is written as a Serializable. CREATOR reads
 * everything back in exactly the order it was written.
 */
package com.example.mydailydiet.model.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Dish(var idDish: String,
                var idCreator: String,
                var name: String,
                var description: String,
                var image: String?,
                var time: String,
                var ingredients: List<IngredientDish>,
                var date: Date) : Parcelable {

    /**
     * Every string defaults to empty and the date to the current time.
     */
    constructor() : this("", "", "", "", "",  "", emptyList(), Date())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idDish)
        parcel.writeString(idCreator)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(time)
        // The count goes first so the reader knows how many records follow. For example, 3
        // ingredients write the number 3 and then three inline entries.
        parcel.writeInt(ingredients.size)
        ingredients.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeSerializable(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Dish> {
        override fun createFromParcel(parcel: Parcel): Dish {
            val idDish = parcel.readString()
            val idCreator = parcel.readString()
            val name = parcel.readString()
            val description = parcel.readString()
            val image = parcel.readString()
            val time = parcel.readString()
            val ingredientsSize = parcel.readInt()
            // List(size) calls createFromParcel size times in order, and each call consumes one
            // entry from the parcel.
            val ingredientList: List<IngredientDish> =
                List(ingredientsSize){ IngredientDish.CREATOR.createFromParcel(parcel) }
           val date = parcel.readSerializable() as Date
            // Each !! throws if a non-null field was read back as null; image stays nullable.
            return Dish(idDish!!, idCreator!!, name!!,
                description!!, image,time!!, ingredientList, date)
        }

        override fun newArray(size: Int): Array<Dish?> {
            return arrayOfNulls(size)
        }
    }
}
