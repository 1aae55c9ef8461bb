/*
 * Holds one food's nutrient values, parsed from JSON by Gson, and turns them into display strings
 * or into Android Parcel bytes and back. Each nutrient is an optional NutrientsDataResponse filled
 * from the JSON key in its SerializedName, and it stays null when that key is missing. toList
 * reads the same 25 fields in a fixed order and keeps only the ones that are present.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in exactly the same order,
 * because the parcel stores no field names: it stores only a presence flag followed by the nested
 * record's bytes.
 */
package com.example.mydailydiet.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * All 25 constructor parameters default to null, so Kotlin also generates a no-argument
 * constructor, and any JSON key that is missing leaves its field null. The field order here does
 * not drive parceling; the explicit sequences in writeToParcel and createFromParcel do.
 */
data class NutrientsResponse(
    @SerializedName("ENERC_KCAL")
    var calories: NutrientsDataResponse? = null,

    @SerializedName("PROCNT")
    var proteins: NutrientsDataResponse? = null,

    @SerializedName("FAT")
    var fat: NutrientsDataResponse? = null,

    @SerializedName("FASAT")
    var fasat: NutrientsDataResponse? = null,

    @SerializedName("FATRN")
    var fatrn: NutrientsDataResponse? = null,

    @SerializedName("FAMS")
    var fams: NutrientsDataResponse? = null,

    @SerializedName("FAPU")
    var fapu: NutrientsDataResponse? = null,

    @SerializedName("CHOCDF")
    var carbs: NutrientsDataResponse? = null,

    @SerializedName("FIBTG")
    var fiber: NutrientsDataResponse? = null,

    @SerializedName("SUGAR")
    var sugar: NutrientsDataResponse? = null,

    @SerializedName("CHOLE")
    var cholesterol: NutrientsDataResponse? = null,

    @SerializedName("NA")
    var na: NutrientsDataResponse? = null,

    @SerializedName("CA")
    var ca: NutrientsDataResponse? = null,

    @SerializedName("MG")
    var mg: NutrientsDataResponse? = null,

    @SerializedName("K")
    var potassium: NutrientsDataResponse? = null,

    @SerializedName("FE")
    var iron: NutrientsDataResponse? = null,

    @SerializedName("ZN")
    var zinc: NutrientsDataResponse? = null,

    @SerializedName("VITA_RAE")
    var vit_a: NutrientsDataResponse? = null,

    @SerializedName("VITC")
    var vit_c: NutrientsDataResponse? = null,

    @SerializedName("VITB6A")
    var vit_b6: NutrientsDataResponse? = null,

    @SerializedName("VITB12")
    var vit_b12: NutrientsDataResponse? = null,

    @SerializedName("VITD")
    var vit_d: NutrientsDataResponse? = null,

    @SerializedName("TOCPHA")
    var vit_e: NutrientsDataResponse? = null,

    @SerializedName("VITK1")
    var vit_k: NutrientsDataResponse? = null,

    @SerializedName("WATER")
    var water: NutrientsDataResponse? = null,

) : Parcelable {

    // Builds one "label: quantity unit" string for each non-null nutrient, in a fixed order from
    // calories to water, so the list holds 0 to 25 entries. If every field is null, the result is
    // an empty list. Missing nutrients are skipped rather than shown as blanks, so a position in
    // the list does not identify a nutrient.
    fun toList(): List<String>{
        // The pattern keeps at most three fraction digits and drops trailing zeros, so 2.0 prints
        // as "2". The separator comes from the default locale, because the DecimalFormat(String)
        // constructor uses that locale's symbols.
        val df = DecimalFormat("#.###")
        // CEILING rounds the last kept digit toward positive infinity instead of to nearest. For
        // example, 250.12341 prints as "250.124" and 0.0001 prints as "0.001", so a tiny positive
        // amount never prints as zero.
        df.roundingMode = RoundingMode.CEILING

        val list = mutableListOf<String>()

        // A calories entry with label "Energy", quantity 250.12341 and unit "kcal" yields "Energy:
        // 250.124 kcal". Each block below repeats this template for one field, and the order of
        // the blocks sets the order of the list.
        calories?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }

        proteins?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        fat?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        fasat?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        fatrn?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        fams?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        fapu?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        carbs?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        fiber?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        sugar?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        // Blocks are appended one after another with no sorting, so moving a block changes where
        // that nutrient appears on screen.
        cholesterol?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        na?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        ca?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        mg?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        potassium?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        iron?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        zinc?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        vit_a?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        vit_c?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        vit_b6?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        vit_b12?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        vit_d?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        vit_e?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        vit_k?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }
        // Water is checked last, so when it is present it is always the final element of the list.
        water?.let {response ->
            list.add("${response.label}: ${df.format(response.quantity)} ${response.unit}")
        }

        // The returned list is a fresh MutableList typed as List, so each call builds its own copy
        // from the current field values.
        return list
    }

    // Returns 0 because none of the written content is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // For each field, in a fixed order, this writes an int flag (0 for null, 1 for present) and
    // then, only when the flag is 1, the nested record's own bytes inline. The nested record is
    // written with writeToParcel rather than writeParcelable, so no class name is stored, and the
    // reader must call NutrientsDataResponse.CREATOR directly. Adding, removing or reordering a
    // field requires the same change at the same position in createFromParcel. Otherwise every
    // later read shifts and consumes the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is needed because a null field writes no nested bytes. Without the flag, the
        // reader could not tell whether the next int is a flag or the start of a record.
        if (calories == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The !! is required because calories is a mutable var property, which Kotlin cannot
            // smart-cast after the null check. The same pattern repeats for every field below.
            calories!!.writeToParcel(parcel, flags);
        }
        if (proteins == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            proteins!!.writeToParcel(parcel, flags);
        }
        if (fat == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            fat!!.writeToParcel(parcel, flags);
        }
        if (fasat == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            fasat!!.writeToParcel(parcel, flags);
        }
        if (fatrn == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            fatrn!!.writeToParcel(parcel, flags);
        }
        if (fams == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            fams!!.writeToParcel(parcel, flags);
        }
        if (fapu == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            fapu!!.writeToParcel(parcel, flags);
        }
        if (carbs == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            carbs!!.writeToParcel(parcel, flags);
        }
        if (fiber == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            fiber!!.writeToParcel(parcel, flags);
        }
        if (sugar == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            sugar!!.writeToParcel(parcel, flags);
        }
        if (cholesterol == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            cholesterol!!.writeToParcel(parcel, flags);
        }
        if (na == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            na!!.writeToParcel(parcel, flags);
        }
        if (ca == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            ca!!.writeToParcel(parcel, flags);
        }
        if (mg == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            mg!!.writeToParcel(parcel, flags);
        }
        if (potassium == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            potassium!!.writeToParcel(parcel, flags);
        }
        if (iron == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            iron!!.writeToParcel(parcel, flags);
        }
        if (zinc == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            zinc!!.writeToParcel(parcel, flags);
        }
        if (vit_a == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            vit_a!!.writeToParcel(parcel, flags);
        }
        if (vit_c == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            vit_c!!.writeToParcel(parcel, flags);
        }
        if (vit_b6 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            vit_b6!!.writeToParcel(parcel, flags);
        }
        if (vit_b12 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            vit_b12!!.writeToParcel(parcel, flags);
        }
        if (vit_d == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            vit_d!!.writeToParcel(parcel, flags);
        }
        if (vit_e == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            vit_e!!.writeToParcel(parcel, flags);
        }
        if (vit_k == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            vit_k!!.writeToParcel(parcel, flags);
        }
        // Water is written last, so any field added after it must also be read after water in
        // createFromParcel.
        if (water == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            water!!.writeToParcel(parcel, flags);
        }
    }

    // Naming the companion object CREATOR makes Kotlin emit a static field called CREATOR, which
    // is the name Android looks up when it rebuilds a Parcelable from a Parcel.
    companion object CREATOR : Parcelable.Creator<NutrientsResponse> {
        /**
         * Builds the object from a parcel produced by writeToParcel. Kotlin evaluates named
         * arguments in the order they are written at the call site, not in the order the
         * parameters are declared, so the order of the arguments below is the read order. That
         * order must match the write order field for field.
         */
        override fun createFromParcel(parcel: Parcel): NutrientsResponse {
            return NutrientsResponse(
                calories = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads one NutrientsDataResponse inline, consuming exactly the bytes its
                    // writeToParcel produced. The parcel position then rests on the next field's
                    // flag.
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                proteins = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                fat = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                fasat = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                fatrn = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                fams = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                fapu = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                carbs = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                fiber = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                sugar = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                cholesterol = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                na = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                ca = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                mg = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                potassium = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                iron = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                zinc = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                vit_a = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                vit_c = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                vit_b6 = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                vit_b12 = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                vit_d = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                vit_e = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                vit_k = if (parcel.readInt() == 0) {
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                },
                water = if (parcel.readInt() == 0) {
                    // Water is the last field read, which mirrors its last place in writeToParcel.
                    // After this, the parcel position sits just past this object's data.
                    null
                } else {
                    NutrientsDataResponse.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Returns an array of the requested size with every slot null, which Android uses when it
         * unmarshals arrays of this type.
         */
        override fun newArray(size: Int): Array<NutrientsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
