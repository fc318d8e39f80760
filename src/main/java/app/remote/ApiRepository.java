/*
 * Wraps each remote operation of ApiService in an asynchronous request whose outcome reaches a
 * Kotlin (result, error) function. Each method builds or forwards the request data, calls the
 * matching ApiService method and enqueues the call with a callback class. That callback maps
 * success, HTTP errors and transport failures into the pair. The same function is passed as both
 * completion and failure handler, so a caller gets every outcome through one lambda and detects
 * failure by a null or false result.
 */
package app.remote;

import java.util.HashMap;
import java.util.List;

import api.ApiService;

import app.model.Chat;
import app.model.Comment;
import app.model.Message;
import app.model.Post;
import app.model.User;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import retrofit2.Callback;

public final class ApiRepository {
   /**
    * The only state, so the repository keeps no data between calls.
    */
   private final ApiService api;

   public ApiRepository(ApiService api) {
      this.api = api;
   }

   public final void blockUser(int id, Function2<? super Boolean, ? super String, Unit> complete) {
      // The caller gets true on a 2xx response and false otherwise; a network failure and an error
      // response without text both arrive as (false, null).
      this.api.blockUser(id).enqueue(new ActionCallback(complete, complete));
   }

   public final void blockChat(String id, Function2<? super Boolean, ? super String, Unit> complete) {
      this.api.blockChat(id).enqueue(new IdActionCallback(complete, complete));
   }

   public final void createChat(HashMap<String, Integer> chat, Function2<? super String, ? super String, Unit> complete) {
      // The callback yields the new chat's id string, or null when the request failed or the
      // successful body was empty.
      this.api.createChat(chat).enqueue(new ChatIdCallback(complete, complete));
   }

   public final void postComment(HashMap<String, Object> comment, Function2<? super Comment, ? super String, Unit> complete) {
      this.api.postComment(comment).enqueue(new CommentCallback(complete, complete));
   }

   public final void sendMessage(HashMap<String, Object> message, Function2<? super Message, ? super String, Unit> complete) {
      this.api.sendMessage(message).enqueue(new MessageCallback(complete, complete));
   }

   public final void createPost(HashMap<String, Object> post, Function2<? super Post, ? super String, Unit> complete) {
      this.api.createPost(post).enqueue(new PostCallback(complete, complete));
   }

   public final void deleteComment(int id, Function2<? super Boolean, ? super String, Unit> complete) {
      this.api.deleteComment(id).enqueue(new DeleteCommentCallback(complete, complete));
   }

   public final void deletePost(int id, Function2<? super Boolean, ? super String, Unit> complete) {
      this.api.deletePost(id).enqueue(new DeletePostCallback(complete, complete));
   }

   public final void getChats(Function2<? super List<Chat>, ? super String, Unit> complete) {
      // The raw Callback cast stops the compiler from checking that the call's declared type
      // agrees with ChatListCallback's List<? extends Chat>.
      this.api.getChats().enqueue((Callback)(new ChatListCallback(complete, complete)));
   }

   /**
    * The completion is typed for a list of Comment, matching CommentListCallback's element type.
    */
   public final void getComments(int postId, int lastId, Function2<? super List<Comment>, ? super String, Unit> complete) {
      this.api.getComments(postId, lastId).enqueue((Callback)(new CommentListCallback(complete, complete)));
   }

   /**
    * The completion is typed for a list of Message, matching MessageListCallback's element type.
    */
   public final void getMessages(String chatId, int lastId, Function2<? super List<Message>, ? super String, Unit> complete) {
      this.api.getMessages(chatId, lastId).enqueue((Callback)(new MessageListCallback(complete, complete)));
   }

   public final void searchPosts(String section, String query, Function2<? super List<Post>, ? super String, Unit> complete) {
      this.api.searchPosts(section, query).enqueue((Callback)(new SearchCallback(complete, complete)));
   }

   public final void hideChat(String id, Function2<? super Boolean, ? super String, Unit> complete) {
      this.api.hideChat(id).enqueue(new HideChatCallback(complete, complete));
   }

   public final void updateTokens(String tokenGoogle, String tokenFcm, Function2<? super User, ? super String, Unit> complete) {
      // The tokens go into a two-entry map under the keys token_google and token_fcm; hashMapOf
      // keeps a null token as a null value rather than omitting it.
      HashMap body = MapsKt.hashMapOf(new Pair[]{TuplesKt.to("token_google", tokenGoogle), TuplesKt.to("token_fcm", tokenFcm)});
      // TokenCallback never reads the error body, so a rejected update reaches complete as (null,
      // null) with no server text.
      this.api.updateTokens(body).enqueue(new TokenCallback(complete, complete));
   }

   public final void sendReport(HashMap<String, Object> content, Function2<? super Boolean, ? super String, Unit> complete) {
      this.api.sendReport(content).enqueue(new ReportCallback(complete, complete));
   }

   public final void unfollowPost(int id, Function2<? super Boolean, ? super String, Unit> complete) {
      this.api.unfollowPost(id).enqueue(new UnfollowCallback(complete, complete));
   }

   public final void updateProfile(String name, String age, Function2<? super Boolean, ? super String, Unit> complete) {
      HashMap body = MapsKt.hashMapOf(new Pair[]{TuplesKt.to("name", name), TuplesKt.to("age", age)});
      this.api.updateProfile(body).enqueue(new UpdateProfileCallback(complete, complete));
   }
}
