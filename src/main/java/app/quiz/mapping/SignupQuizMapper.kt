/*
 * Converts signup quiz answers between the domain SignupQuiz and its API model, in both
 * directions. Every field except the measurement unit is copied across unchanged. The unit is sent
 * as its API value and rebuilt with UnitSystem.fromApiValue.
 */
package app.quiz.mapping

import com.veltelio.uniwell.data.api.models.profile.quiz.SignupQuizApiModel
import mapping.Mapper
import app.signup.model.SignupQuiz
import app.units2.UnitSystem

class SignupQuizMapper : Mapper<SignupQuiz, SignupQuizApiModel>() {
    override fun map(from: SignupQuiz): SignupQuizApiModel {
        return toApiModel(from)
    }

    /**
     * The instance methods forward to the companion, so an injected mapper can convert in both
     * directions. map covers only domain to API.
     */
    fun toApiModel(from: SignupQuiz): SignupQuizApiModel = Companion.toApiModel(from)

    fun toDomain(source: SignupQuizApiModel): SignupQuiz = toDomainModel(source)

    companion object {
        fun toApiModel(from: SignupQuiz): SignupQuizApiModel {
            val unitSystem = from.measurementUnit.apiValue
            return SignupQuizApiModel(
                measurementUnit = unitSystem,
                currentWeight = from.currentWeight,
                targetWeight = from.targetWeight,
                height = from.height,
                age = from.age,
                diet = from.diet,
                steps = from.steps
            )
        }

        fun toDomainModel(source: SignupQuizApiModel): SignupQuiz {
            // UnitSystem.fromApiValue decides how an unrecognised measurement unit string is
            // handled.
            return SignupQuiz(
                measurementUnit = UnitSystem.fromApiValue(source.measurementUnit),
                currentWeight = source.currentWeight,
                targetWeight = source.targetWeight,
                height = source.height,
                age = source.age,
                diet = source.diet,
                steps = source.steps
            )
        }
    }
}
