/*
 * Lets Room store SerieCategory as its constant name in a text column.
 */
package com.application.pokecardex.database

import androidx.room.TypeConverter
import com.application.pokecardex.database.entity.SerieCategory

class SerieConverter {

    @TypeConverter
    fun toDatabaseValue(category: SerieCategory): String = category.name

    @TypeConverter
    fun fromDatabaseValue(value: String): SerieCategory = SerieCategory.valueOf(value)
}
