package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Community posts: publishing (the stand-in has no moderators, so a post is published at once),
 * the recommended, newest and followed feeds, details with likes and comments, reports, follows
 * and fans, and a user's own page. Likes and comments on someone else's post leave a message for
 * its author in "communitydynamicmessage" (status 1 unread). The pictures go to the object storage of
 * ProfileEndpoints. Users and posts to start from are seeded (seed/community.json).
 */
final class CommunityEndpoints {
    private static final String POSTS = "communitydynamic", LIKES = "communitydynamiclike",
            COMMENTS = "communitydynamiccomment", COMMENT_LIKES = "communitydynamiccommentlike", FOLLOWS = "follow";
    private static final int PUBLISHED = 2, DELETED = 4;

    static void register(BackendServer server) {
        Store store = server.store();
        String dynamic = "/api/communitydynamicUs/";

        // selectType 1 recommended (most liked first), 4 newest, 2 by the users the caller follows;
        // the home feed shows it to guests too (none followed, none liked).
        server.open(dynamic + "list", call -> {
            String me = call.user() == null ? null : me(call);
            String type = call.require("selectType");
            Predicate<JsonObject> which = Store.where("status", PUBLISHED);
            if ("2".equals(type)) {
                which = which.and(r -> following(store, me, r.get("userId").getAsString()));
            }
            Comparator<JsonObject> order = Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed();
            if ("1".equals(type)) {
                order = Comparator.comparingInt((JsonObject r) -> likes(store, r)).reversed().thenComparing(order);
            }
            return page(call, store.find(POSTS, which).stream().sorted(order).collect(Collectors.toList()), r -> lineData(store, r, me));
        });

        server.user(dynamic + "myList", call -> page(call, newestFirst(store.find(POSTS,
                Store.where("userId", me(call)))), r -> lineData(store, r, me(call))));

        server.user(dynamic + "otherList", call -> page(call, newestFirst(store.find(POSTS,
                Store.where("userId", call.require("userId")).and(Store.where("status", PUBLISHED)))), r -> lineData(store, r, me(call))));

        server.user(dynamic + "info/*", call -> {
            String me = me(call);
            JsonObject post = visiblePost(store, call.segment(), me);
            String author = post.get("userId").getAsString();
            JsonObject user = user(store, author);
            JsonObject detail = new JsonObject();
            for (String field : new String[]{"imgs", "title", "content", "gmtCreate", "userId"}) {
                detail.add(field, post.get(field));
            }
            detail.add("nickname", user.get("nickName"));
            detail.add("photo", user.get("photo"));
            detail.addProperty("isVip", 0);
            detail.addProperty("followStatus", following(store, me, author) ? 1 : 2);
            detail.addProperty("likeStatus", liked(store, me, post) ? 2 : 1);
            detail.addProperty("likeNum", likes(store, post));
            detail.addProperty("commentNum", store.count(COMMENTS, Store.where("dynamicId", post.get("id"))));
            JsonArray likers = new JsonArray();
            for (JsonObject like : newestFirst(store.find(LIKES, Store.where("dynamicId", post.get("id"))))) {
                JsonObject liker = new JsonObject();
                liker.addProperty("userId", like.get("userId").getAsString());
                liker.add("photo", user(store, like.get("userId").getAsString()).get("photo"));
                likers.add(liker);
            }
            detail.add("likeUserPhotos", likers);
            return detail;
        });

        // A new post, or the caller's own post edited (id given).
        server.user(dynamic + "release", call -> {
            JsonObject post = call.param("id") == null ? new JsonObject() : ownPost(store, call.param("id"), me(call));
            for (String field : new String[]{"title", "imgs", "coverImg"}) {
                post.addProperty(field, call.require(field));
            }
            for (String field : new String[]{"content", "coverImgHigh", "coverImgWide"}) {
                post.addProperty(field, call.param(field));
            }
            post.addProperty("status", PUBLISHED);
            if (call.param("id") == null) {
                post.addProperty("userId", Long.parseLong(me(call)));
                store.insert(POSTS, post);
            }
            return null;
        });

        server.user(dynamic + "userDelete", call -> {
            JsonObject post = ownPost(store, call.require("id"), me(call));
            store.remove(POSTS, Store.where("id", post.get("id")));
            store.remove(LIKES, Store.where("dynamicId", post.get("id")));
            store.remove(COMMENTS, Store.where("dynamicId", post.get("id")));
            store.find("communitydynamicmessage", Store.where("dynamicId", post.get("id")))
                    .forEach(m -> m.addProperty("dynamicStatus", DELETED));
            return null;
        });

        // Users with published posts, most followed first; followStatus 2 when the caller follows them.
        server.user(dynamic + "recommendOrFollowUserList", call -> {
            String me = me(call);
            List<JsonObject> authors = store.find("user", u -> !u.get("id").getAsString().equals(me)
                    && store.count(POSTS, Store.where("userId", u.get("id")).and(Store.where("status", PUBLISHED))) > 0);
            authors.sort(Comparator.comparingInt((JsonObject u) -> fans(store, u)).reversed()
                    .thenComparingLong(u -> u.get("id").getAsLong()));
            return page(call, authors, u -> {
                JsonObject item = new JsonObject();
                item.add("userId", u.get("id"));
                item.add("nickname", u.get("nickName"));
                item.add("photo", u.get("photo"));
                item.addProperty("numOfFollowers", fans(store, u));
                item.addProperty("followStatus", following(store, me, u.get("id").getAsString()) ? 2 : 1);
                item.addProperty("coverImgs", newestFirst(store.find(POSTS, Store.where("userId", u.get("id"))
                        .and(Store.where("status", PUBLISHED)))).stream().limit(3)
                        .map(p -> p.get("coverImg").getAsString()).filter(c -> !c.isEmpty()).collect(Collectors.joining(",")));
                return item;
            });
        });

        // 1 follows nobody, 2 the followed users have no posts, 3 they have.
        server.user(dynamic + "userFollowStatus", call -> {
            String me = me(call);
            JsonObject status = new JsonObject();
            status.addProperty("followStatus", store.count(FOLLOWS, Store.where("userId", me)) == 0 ? 1
                    : store.count(POSTS, Store.where("status", PUBLISHED)
                    .and(r -> following(store, me, r.get("userId").getAsString()))) == 0 ? 2 : 3);
            return status;
        });

        server.user("/api/communitydynamiclikeUs/like", call -> {
            String me = me(call);
            JsonObject post = visiblePost(store, call.require("dynamicId"), me);
            if (liked(store, me, post)) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "已经点过赞了");
            }
            JsonObject like = new JsonObject();
            like.addProperty("userId", Long.parseLong(me));
            like.add("dynamicId", post.get("id"));
            like.add("dynamicUserId", post.get("userId"));
            store.insert(LIKES, like);
            message(store, post, call.user(), "赞了你的动态");
            return null;
        });

        server.user("/api/communitydynamiclikeUs/cancelLike", call -> {
            String me = me(call);
            if (store.remove(LIKES, Store.where("userId", me).and(Store.where("dynamicId", call.require("dynamicId")))) == 0) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "还没有点赞");
            }
            return null;
        });

        server.user("/api/communitydynamiccomment/listApp", call -> {
            String me = me(call);
            return page(call, newestFirst(store.find(COMMENTS, Store.where("dynamicId", call.require("dynamicId")))),
                    c -> {
                        JsonObject comment = c.deepCopy();
                        JsonObject author = user(store, c.get("commentUserId").getAsString());
                        comment.add("commentNickname", author.get("nickName"));
                        comment.add("commentPhoto", author.get("photo"));
                        comment.addProperty("commentLikeNum", store.count(COMMENT_LIKES, Store.where("commentId", c.get("id"))));
                        comment.addProperty("ifCommentLike", store.count(COMMENT_LIKES, Store.where("commentId", c.get("id"))
                                .and(Store.where("userId", me))) > 0 ? 1 : 0);
                        if (c.has("parentCommentUserId")) {
                            comment.add("parentCommentNickname", user(store, c.get("parentCommentUserId").getAsString()).get("nickName"));
                        }
                        return comment;
                    });
        });

        // type 1 on the post, 2 a reply to parentCommentId (in the thread of firstCommentId).
        server.user("/api/communitydynamiccomment/saveApp", call -> {
            JsonObject post = visiblePost(store, call.require("dynamicId"), me(call));
            JsonObject comment = new JsonObject();
            comment.add("dynamicId", post.get("id"));
            comment.add("commentUserId", call.user().get("id"));
            comment.addProperty("comment", call.require("comment"));
            comment.addProperty("type", call.require("type"));
            if (call.param("parentCommentId") != null) {
                JsonObject parent = store.existing(COMMENTS, Store.where("id", call.param("parentCommentId")), "评论");
                comment.add("parentCommentId", parent.get("id"));
                comment.add("parentCommentUserId", parent.get("commentUserId"));
                comment.addProperty("firstCommentId", Long.parseLong(call.require("firstCommentId")));
            }
            store.insert(COMMENTS, comment);
            message(store, post, call.user(), "评论了你的动态：" + call.param("comment"));
            return null;
        });

        // By its author or the post's author; replies in its thread go with it.
        server.user("/api/communitydynamiccomment/deleteApp", call -> {
            JsonObject comment = store.first(COMMENTS, Store.where("id", call.require("id")));
            JsonObject post = comment == null ? null : store.first(POSTS, Store.where("id", comment.get("dynamicId")));
            String me = me(call);
            if (comment == null || !comment.get("commentUserId").getAsString().equals(me)
                    && (post == null || !post.get("userId").getAsString().equals(me))) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "只能删除自己的评论");
            }
            store.remove(COMMENTS, Store.where("id", comment.get("id")).or(Store.where("firstCommentId", comment.get("id"))));
            return null;
        });

        server.user("/api/communitydynamiccommentlike/like", call -> {
            String id = call.require("commentId");
            if (store.first(COMMENTS, Store.where("id", id)) == null) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "评论不存在");
            }
            if (store.count(COMMENT_LIKES, Store.where("commentId", id).and(Store.where("userId", me(call)))) == 0) {
                JsonObject like = new JsonObject();
                like.addProperty("commentId", Long.parseLong(id));
                like.add("userId", call.user().get("id"));
                store.insert(COMMENT_LIKES, like);
            }
            return null;
        });

        server.user("/api/communitydynamiccommentlike/cancelLike", call -> {
            store.remove(COMMENT_LIKES, Store.where("commentId", call.require("commentId")).and(Store.where("userId", me(call))));
            return null;
        });

        server.user("/api/communitydynamicreportUs/submit", call -> report(store, call, "communitydynamicreport", "dynamicId"));

        server.user("/api/communitydynamiccommentreport/submit", call -> report(store, call, "communitydynamiccommentreport", "commentId"));

        server.user("/api/follow/fansSave", call -> {
            String me = me(call);
            String followed = user(store, call.require("followedId")).get("id").getAsString();
            if (followed.equals(me)) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "不能关注自己");
            }
            if (!following(store, me, followed)) {
                JsonObject follow = new JsonObject();
                follow.addProperty("userId", Long.parseLong(me));
                follow.addProperty("followedId", Long.parseLong(followed));
                store.insert(FOLLOWS, follow);
            }
            return null;
        });

        server.user("/api/follow/cancelFollow", call -> {
            store.remove(FOLLOWS, Store.where("userId", me(call)).and(Store.where("followedId", call.require("followedId"))));
            return null;
        });

        // followedId names the fan who no longer follows the caller.
        server.user("/api/follow/deleteFans", call -> {
            store.remove(FOLLOWS, Store.where("userId", call.require("followedId")).and(Store.where("followedId", me(call))));
            return null;
        });

        server.user("/api/follow/followerdList", call -> {
            JsonObject answer = new JsonObject();
            answer.add("followerDTOS", people(store, call, "userId", "followedId", (item, id) -> item.addProperty("isFollowed", 1)));
            return answer;
        });

        server.user("/api/follow/fansList", call -> {
            String me = me(call);
            JsonObject answer = new JsonObject();
            answer.add("followFansDTOS", people(store, call, "followedId", "userId", (item, id) -> {
                item.addProperty("isFollowedByUser", following(store, me, id) ? 1 : 0);
                item.addProperty("isUnregistered", store.first("user", Store.where("id", id)) == null ? 1 : 0);
            }));
            return answer;
        });

        server.user("/api/user/appViewOthersPersonalCenter", call -> {
            JsonObject user = user(store, call.require("userId"));
            String id = user.get("id").getAsString();
            JsonObject info = new JsonObject();
            info.add("nickName", user.get("nickName"));
            info.add("photo", user.get("photo"));
            info.add("briefIntroduction", user.get("briefIntroduction"));
            info.addProperty("followStatus", following(store, me(call), id) ? 1 : 0);
            info.addProperty("followsCount", store.count(FOLLOWS, Store.where("userId", id)));
            info.addProperty("fansCount", fans(store, user));
            info.addProperty("likeCount", store.count(LIKES, Store.where("dynamicUserId", id)));
            return info;
        });
    }

    private static String me(Call call) {
        return call.user().get("id").getAsString();
    }

    private static JsonObject user(Store store, String id) {
        return store.existing("user", Store.where("id", id), "用户");
    }

    /** A published post, or one of the caller's own. */
    private static JsonObject visiblePost(Store store, String id, String me) {
        JsonObject post = store.first(POSTS, Store.where("id", id));
        if (post == null || post.get("status").getAsInt() != PUBLISHED && !post.get("userId").getAsString().equals(me)) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "动态不存在或已删除");
        }
        return post;
    }

    private static JsonObject ownPost(Store store, String id, String me) {
        JsonObject post = store.first(POSTS, Store.where("id", id));
        if (post == null || !post.get("userId").getAsString().equals(me)) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "只能操作自己的动态");
        }
        return post;
    }

    private static boolean following(Store store, String userId, String followedId) {
        return store.count(FOLLOWS, Store.where("userId", userId).and(Store.where("followedId", followedId))) > 0;
    }

    private static int fans(Store store, JsonObject user) {
        return store.count(FOLLOWS, Store.where("followedId", user.get("id")));
    }

    private static int likes(Store store, JsonObject post) {
        return store.count(LIKES, Store.where("dynamicId", post.get("id")));
    }

    private static boolean liked(Store store, String me, JsonObject post) {
        return store.count(LIKES, Store.where("dynamicId", post.get("id")).and(Store.where("userId", me))) > 0;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        records.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
        return records;
    }

    /** The page asked for (pageNum, pageSize) of the records, each shown as item makes it. */
    private static JsonObject page(Call call, List<JsonObject> records, Function<JsonObject, JsonObject> item) {
        JsonObject page = Store.page(records, Integer.parseInt(call.require("pageNum")), Integer.parseInt(call.require("pageSize")));
        JsonArray shown = new JsonArray();
        page.getAsJsonArray("list").forEach(r -> shown.add(item.apply(r.getAsJsonObject())));
        page.add("list", shown);
        return page;
    }

    /** A post as the feeds show it (the app's LineData); likeStatus 2 when the caller liked it. */
    private static JsonObject lineData(Store store, JsonObject post, String me) {
        JsonObject author = user(store, post.get("userId").getAsString());
        JsonObject line = new JsonObject();
        for (String field : new String[]{"id", "userId", "coverImg", "title", "status"}) {
            line.add(field, post.get(field));
        }
        line.add("nickname", author.get("nickName"));
        line.add("photo", author.get("photo"));
        line.addProperty("likeNum", likes(store, post));
        line.addProperty("likeStatus", liked(store, me, post) ? 2 : 1);
        return line;
    }

    /**
     * The users on the other side of the caller's follows (mine is the caller's field, other the
     * listed user's), filtered by selectUserName, as follower items.
     */
    private static JsonArray people(Store store, Call call, String mine, String other,
                                    BiConsumer<JsonObject, String> extra) {
        String name = call.param("selectUserName");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject follow : newestFirst(store.find(FOLLOWS, Store.where(mine, me(call))))) {
            String id = follow.get(other).getAsString();
            JsonObject user = store.first("user", Store.where("id", id));
            if (name != null && (user == null || !user.get("nickName").getAsString().contains(name))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("followerId", id);
            item.addProperty("followerName", user == null ? "" : user.get("nickName").getAsString());
            item.addProperty("followerPhoto", user == null ? "" : user.get("photo").getAsString());
            extra.accept(item, id);
            items.add(item);
        }
        JsonArray page = new JsonArray();
        Store.page(items, Integer.parseInt(call.require("pageNum")), Integer.parseInt(call.require("pageSize")))
                .getAsJsonArray("list").forEach(page::add);
        return page;
    }

    private static Object report(Store store, Call call, String collection, String target) {
        JsonObject report = new JsonObject();
        report.add("userId", call.user().get("id"));
        report.addProperty(target, Long.parseLong(call.require(target)));
        report.addProperty("reason", call.require("reason"));
        store.insert(collection, report);
        return null;
    }

    /** A message for the post's author about what the sender did, unless the author did it. */
    private static void message(Store store, JsonObject post, JsonObject sender, String content) {
        if (post.get("userId").equals(sender.get("id"))) {
            return;
        }
        JsonObject message = new JsonObject();
        message.add("userId", post.get("userId"));
        message.add("launchUserId", sender.get("id"));
        message.add("title", sender.get("nickName"));
        message.add("photo", sender.get("photo"));
        message.addProperty("content", content);
        message.add("dynamicId", post.get("id"));
        message.add("dynamicStatus", post.get("status"));
        message.add("coverImg", post.get("coverImg"));
        message.addProperty("status", 1);
        store.insert("communitydynamicmessage", message);
    }
}
