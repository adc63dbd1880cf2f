/*
 * Declares suspend Room access to the survey table: a batch insert that replaces conflicting rows,
 * and a lookup by type.
 */
package app.survey.data2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import survey.SurveyEntity

@Dao
interface SurveyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(surveyEntityList: ArrayList<SurveyEntity>)

    @Query("SELECT * FROM survey WHERE type = :surveyType")
    suspend fun loadSurvey(surveyType: String): SurveyEntity?
}
