package feedback

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Sends the user's feedback to the app's feedback endpoint; a failed request throws. */
class FeedbackSubmitter(private val service: FeedbackService) {

    suspend fun submit(itemId: String, rating: String, comment: String? = null, email: String? = null) {
        service.submit(itemId, rating, comment, email)
    }
}

/** The feedback endpoint: one form post per feedback; a null field is left out. */
interface FeedbackService {

    @FormUrlEncoded
    @POST("feedback")
    suspend fun submit(
        @Field("itemId") itemId: String,
        @Field("rating") rating: String,
        @Field("comment") comment: String?,
        @Field("email") email: String?
    )

    companion object {
        const val BASE_URL = "https://repo.webapp.example/"
    }
}
