/*
 * Declares the server endpoints for Retrofit, which AppDependencies turns into a working client
 * bound to the configured base address. Each method returns a Call that the caller runs. Bodies
 * passed as HashMap are sent as JSON objects of their keys and values, and answers are read into
 * the model classes by the Gson converter.
 */
package api;

import java.util.HashMap;
import java.util.List;

import app.model.Chat;
import app.model.Comment;
import app.model.Message;
import app.model.Post;
import app.model.User;

import dto.IdResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's HTTP API. Each method is named after the ApiRepository call that uses it; the path
 * tells what the server does.
 */
public interface ApiService {
    @GET("posts")
    Call<List<Post>> searchPosts(@Query("section") String section, @Query("query") String query);

    @POST("posts")
    Call<Post> createPost(@Body HashMap<String, Object> post);

    @DELETE("posts/{id}")
    Call<Object> deletePost(@Path("id") int id);

    @DELETE("posts/{id}/follow")
    Call<Object> unfollowPost(@Path("id") int id);

    @GET("posts/{id}/comments")
    Call<List<Comment>> getComments(@Path("id") int postId, @Query("last_id") int lastId);

    @POST("comments")
    Call<Comment> postComment(@Body HashMap<String, Object> comment);

    @DELETE("comments/{id}")
    Call<Object> deleteComment(@Path("id") int id);

    @GET("chats")
    Call<List<Chat>> getChats();

    /**
     * The body is a map of Integer values, and the answer carries only the created chat's id, read
     * into IdResponse.
     */
    @POST("chats")
    Call<IdResponse> createChat(@Body HashMap<String, Integer> chat);

    /**
     * Chat paths take a String id, unlike the int ids used for posts, comments and users.
     */
    @GET("chats/{id}/messages")
    Call<List<Message>> getMessages(@Path("id") String chatId, @Query("last_id") int lastId);

    @POST("messages")
    Call<Message> sendMessage(@Body HashMap<String, Object> message);

    @POST("chats/{id}/hide")
    Call<Object> hideChat(@Path("id") String id);

    @POST("chats/{id}/block")
    Call<Object> blockChat(@Path("id") String id);

    @POST("users/{id}/block")
    Call<Object> blockUser(@Path("id") int id);

    @POST("reports")
    Call<Object> sendReport(@Body HashMap<String, Object> report);

    @PUT("users/me")
    Call<Object> updateProfile(@Body HashMap<String, String> profile);

    @POST("users/tokens")
    Call<User> updateTokens(@Body HashMap<String, String> tokens);
}
