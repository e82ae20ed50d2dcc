// Part of the API server stand-in (see ApiServer): the courses, the feed ("find") and the profile lists of
// com.ixrabex.gym.request.Api, worked on the store: lists paged and filtered from it; comments, replies, posts,
// uploads, likes (once a user), reports (once a user), follows, collections, play and view counts stored in it.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import static apistub.Endpoints.envelope;
import static apistub.Endpoints.now;
import static apistub.Endpoints.ok;
import static apistub.Endpoints.required;
import static apistub.Endpoints.s;

class ContentEndpoints {
    /** Kinds of likes in the "praises" list. */
    private static final int CLASS = 1, CLASS_COMMENT = 2, FORUM = 3, FORUM_COMMENT = 4;

    private final Endpoints e;
    private final Store store;

    private ContentEndpoints(Endpoints e) {
        this.e = e;
        this.store = e.store;
    }

    static void register(Endpoints e) {
        ContentEndpoints c = new ContentEndpoints(e);
        c.courseHandlers();
        c.feedHandlers();
        c.mineHandlers();
    }

    /** Each handler works on the store alone, so concurrent requests can't interleave their changes. */
    private void on(String path, Function<JsonObject, JsonObject> handler) {
        e.on(path, r -> {
            synchronized (store) {
                return handler.apply(r);
            }
        });
    }

    private void courseHandlers() {
        on("api-user/advert/getAdvertList", r -> {
            e.session(r);
            String address = required(r, "advertAddress");
            String city = s(r, "advertCity");
            List<JsonObject> adverts = where("courseAdverts", a -> str(a, "advertAddress").equals(address)
                    && (num(a, "advertCity") == 0 || str(a, "advertCity").equals(city)));
            adverts.sort(Comparator.comparingLong(a -> num(a, "advertSort")));
            return ok("查询成功", array(adverts));
        });
        on("api-teaching-video/coursetype/getCourseTypeList", r -> {
            e.session(r);
            return ok("查询成功", store.list("courseTypes").deepCopy());
        });
        on("api-teaching-video/courselist/getIndexData", r -> {
            JsonObject me = e.session(r);
            return ok("查询成功", courses(me, r, c -> num(c, "courseRecom") == 1));
        });
        on("api-teaching-video/courselist/getTypeData", r -> {
            JsonObject me = e.session(r);
            String type = required(r, "typeId");
            return ok("查询成功", courses(me, r, c -> str(c, "courseTypeId").equals(type)));
        });
        on("api-teaching-video/courselist/getCourseInfo", r -> {
            JsonObject me = e.session(r);
            JsonArray data = new JsonArray();
            data.add(courseView(course(required(r, "courseNumber")), me));
            return ok("查询成功", data);
        });
        on("api-teaching-video/courselist/coursePlay", r -> {
            e.session(r);
            add(course(required(r, "courseNumber")), "coursePlay", 1);
            return ok("播放量已增加", null);
        });
        on("api-teaching-video/courseclass/getClassList", r -> {
            e.session(r);
            String course = str(course(required(r, "courseNumber")), "courseNumber");
            return ok("查询成功", array(classes(cl -> str(cl, "courseNumber").equals(course))));
        });
        on("api-teaching-video/courseclass/getRemainClassList", r -> {
            e.session(r);
            String course = str(course(required(r, "courseNumber")), "courseNumber");
            int index = intOf(r, "classIndex", 0);
            return ok("查询成功", array(classes(cl -> str(cl, "courseNumber").equals(course)
                    && num(cl, "classIndex") > index)));
        });
        on("api-teaching-video/courseclass/getClassInfo", r -> {
            JsonObject me = e.session(r);
            JsonObject cl = courseClass(required(r, "classNumber"));
            String author = str(cl, "classUpdateId");
            JsonObject data = new JsonObject();
            data.addProperty("isFollow", follows(number(me), author) ? 1 : 0);
            data.addProperty("isCollect", collect(number(me), 3, str(cl, "classNumber")) != null ? 1 : 0);
            data.addProperty("isPraise", praised(number(me), CLASS, str(cl, "classId")) ? 1 : 0);
            author(data, author);
            data.add("classInfo", classView(cl));
            return ok("查询成功", data);
        });
        on("api-teaching-video/courseclass/classPlay", r -> {
            e.session(r);
            add(courseClass(required(r, "classNumber")), "classPlay", 1);
            return ok("播放量已增加", null);
        });
        on("api-teaching-video/courseclass/classParise", r -> {
            JsonObject me = e.session(r);
            JsonObject cl = found(store.find("courseClasses", "classId", required(r, "classId")), "课程");
            if (!praise(number(me), CLASS, str(cl, "classId"))) {
                return ok("已经点过赞了", null);
            }
            add(cl, "classPraise", 1);
            return envelope(1, "点赞成功");
        });
        on("api-teaching-video/commentvedio/getCommentList", r -> {
            JsonObject me = e.session(r);
            String cl = str(courseClass(required(r, "classNumber")), "classNumber");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : newestFirst(where("classComments", c -> str(c, "classNumber").equals(cl)), "commentId")) {
                JsonObject row = new JsonObject();
                row.addProperty("isPraise", praised(number(me), CLASS_COMMENT, str(c, "commentId")) ? 1 : 0);
                author(row, str(c, "commentUser"));
                row.add("commentList", c.deepCopy());
                rows.add(row);
            }
            return ok("查询成功", page(rows, r, "dataList"));
        });
        on("api-teaching-video/commentvedio/commentPraise", r -> {
            JsonObject me = e.session(r);
            JsonObject c = found(store.find("classComments", "commentId", required(r, "commentId")), "评论");
            if (!praise(number(me), CLASS_COMMENT, str(c, "commentId"))) {
                return ok("已经点过赞了", null);
            }
            add(c, "commentPraise", 1);
            return envelope(1, "点赞成功");
        });
        on("api-teaching-video/commentvedio/addComment", r -> {
            JsonObject me = speaker(r);
            String text = required(r, "commentContext");
            JsonObject c = new JsonObject();
            c.addProperty("commentId", store.nextId());
            c.addProperty("classNumber", str(courseClass(required(r, "classNumber")), "classNumber"));
            c.addProperty("commentContext", text);
            c.addProperty("commentPraise", 0);
            c.addProperty("commentUser", number(me));
            c.addProperty("commentTime", now());
            store.list("classComments").add(c);
            return envelope(1, "评论成功");
        });
        on("api-teaching-video/courseclass/queryCLassList", r -> {
            e.session(r);
            String text = required(r, "text").trim().toLowerCase();
            List<JsonObject> found = classes(cl -> (str(cl, "classTitle") + " " + str(cl, "classDescription"))
                    .toLowerCase().contains(text));
            return found.isEmpty() ? ok("暂无搜索结果", null) : ok("查询成功", page(found, r, "dataList"));
        });
        on("api-teaching-video/courselist/selectListByUserNumbers", r -> {
            JsonObject me = e.session(r);
            String owner = number(user(required(r, "otherVideoUserNumber")));
            JsonArray data = new JsonArray();
            for (JsonObject c : newestFirst(where("courses", c -> str(c, "userNumber").equals(owner)), "courseTime")) {
                JsonObject view = courseView(c, me);
                JsonObject row = new JsonObject();
                for (String key : new String[]{"courseId", "courseNumber", "courseTitle", "courseDescription", "courseImg",
                        "courseLabel", "courseTypeId", "coursePraise", "coursePlay", "courseClassPlay", "courseSperm",
                        "courseRecom", "courseTime", "userNumber"}) {
                    if (view.has(key)) {
                        row.add(key.replaceAll("([A-Z])", "_$1").toLowerCase(), view.get(key));
                    }
                }
                row.add("commentCount", view.get("commentCount"));
                data.add(row);
            }
            return ok("查询成功", data);
        });
        // addFollow answers both queryIsFollow (courses) and queryIsFollow2 (the feed and profiles).
        on("api-tribune/findfollow/addFollow", r -> {
            String me = actor(r, "launchUser");
            String other = number(user(required(r, "acceptUser")));
            if (me.equals(other)) {
                throw new Endpoints.Refused(10056, "不能关注自己");
            }
            if (follows(me, other)) {
                return ok("已经关注过了", null);
            }
            JsonObject follow = new JsonObject();
            follow.addProperty("followId", store.nextId());
            follow.addProperty("launchUser", me);
            follow.addProperty("acceptUser", other);
            follow.addProperty("followTime", now());
            store.list("follows").add(follow);
            return envelope(1, "关注成功");
        });
        on("api-tribune/findfollow/unFollow", r -> {
            String me = actor(r, "launchUser");
            String other = required(r, "acceptUser");
            JsonObject follow = first("follows", f -> str(f, "launchUser").equals(me) && str(f, "acceptUser").equals(other));
            if (follow == null) {
                return ok("尚未关注", null);
            }
            store.list("follows").remove(follow);
            return envelope(1, "已取消关注");
        });
        on("api-tribune/findfollow/queryIsFollows", r -> {
            String me = actor(r, "launchUser");
            return ok("查询成功", new JsonPrimitive(follows(me, required(r, "acceptUser")) ? 1 : 0));
        });
        on("api-user/user/collections", r -> {
            String me = number(e.session(r));
            int type = intOf(r, "collectType", 0);
            JsonObject target = collected(type, required(r, "passiveCollect"));
            if (collect(me, type, required(r, "passiveCollect")) != null) {
                return ok("已经收藏过了", null);
            }
            JsonObject c = new JsonObject();
            c.addProperty("collectId", store.nextId());
            c.addProperty("userNumber", me);
            c.addProperty("collectUserNumber", str(target, type == 3 ? "classUpdateId" : "userNumber"));
            c.addProperty("passiveCollect", s(r, "passiveCollect"));
            c.addProperty("collectType", type);
            c.addProperty("collectTime", now());
            store.list("collects").add(c);
            return envelope(1, "收藏成功");
        });
        on("api-user/user/cancelCollections", r -> {
            String me = number(e.session(r));
            JsonObject c = collect(me, intOf(r, "collectType", 0), required(r, "passiveCollect"));
            if (c == null) {
                return ok("尚未收藏", null);
            }
            store.list("collects").remove(c);
            return envelope(1, "已取消收藏");
        });
    }

    private void feedHandlers() {
        on("api-tribune/forumtype/getTypeList", r -> {
            e.session(r);
            List<JsonObject> types = where("forumTypes", t -> true);
            types.sort(Comparator.comparingLong(t -> num(t, "sort")));
            return ok("查询成功", array(types));
        });
        on("api-tribune/fourm/getForumIndex", r -> {
            JsonObject me = e.session(r);
            List<JsonObject> hot = newestFirst(where("forums", f -> true), "forumId");
            hot.sort(Comparator.comparingLong((JsonObject f) -> num(f, "praise")).reversed());
            return forumPage(hot, me, r, false);
        });
        on("api-tribune/fourm/getTypeOfList", r -> {
            JsonObject me = e.session(r);
            String type = required(r, "typeId");
            return forumPage(newestFirst(where("forums", f -> str(f, "forumTypeId").equals(type)), "forumId"), me, r, true);
        });
        Function<JsonObject, JsonObject> followed = r -> {
            String me = actor(r, "launch_user");
            return ok("查询成功", forums(store.user(me), f -> follows(me, str(f, "userNumber"))));
        };
        on("api-tribune/fourm/getFollowList", followed);
        on("api-tribune/fourm/flushFollowList", followed);
        on("api-tribune/fourm/forumListOfUser", r -> {
            JsonObject me = e.session(r);
            String owner = number(user(required(r, "UserNumberTo")));
            return ok("查询成功", forums(me, f -> str(f, "userNumber").equals(owner)));
        });
        on("api-tribune/fourm/getOneForum", r -> {
            JsonObject me = e.session(r);
            return ok("查询成功", forumView(forum(required(r, "forumNumber")), me));
        });
        on("api-tribune/fourm/addViews", r -> {
            e.session(r);
            add(forum(required(r, "forumNumber")), "views", 1);
            return ok("浏览量已增加", null);
        });
        on("api-tribune/fourm/getHotList", r -> {
            JsonObject me = e.session(r);
            String current = str(forum(required(r, "forumNumber")), "forumNumber");
            List<JsonObject> recommended = newestFirst(where("forums", f -> num(f, "recom") == 1
                    && !str(f, "forumNumber").equals(current)), "forumId");
            recommended.sort(Comparator.comparing((JsonObject f) -> str(f, "recomTime")).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject f : recommended.subList(0, Math.min(10, recommended.size()))) {
                data.add(forumView(f, me));
            }
            return ok("查询成功", data);
        });
        on("api-tribune/fourm/addPraise", r -> {
            JsonObject me = e.session(r);
            JsonObject f = found(store.find("forums", "forumId", required(r, "forumId")), "帖子");
            if (!praise(number(me), FORUM, str(f, "forumId"))) {
                return ok("已经点过赞了", null);
            }
            add(f, "praise", 1);
            return envelope(1, "点赞成功");
        });
        on("api-tribune/fourm/addForum", r -> {
            JsonObject me = speaker(r);
            int type = intOf(r, "forumTypeId", -1);
            found(store.find("forumTypes", "typeId", String.valueOf(type)), "分类");
            JsonObject f = new JsonObject();
            f.addProperty("forumId", store.nextId());
            f.addProperty("forumNumber", store.newNumber());
            JsonArray media = new JsonArray();
            if (r.has("mediaList") && r.get("mediaList").isJsonArray()) {
                for (JsonElement m : r.getAsJsonArray("mediaList")) {
                    JsonObject item = m.getAsJsonObject();
                    if (str(item, "url").isEmpty()) {
                        continue;
                    }
                    JsonObject stored = new JsonObject();
                    stored.addProperty("mediaId", store.nextId());
                    stored.addProperty("firstImg", str(item, "firstImg"));
                    stored.addProperty("url", str(item, "url"));
                    stored.addProperty("description", str(item, "description"));
                    stored.addProperty("status", num(item, "status") == 2 ? 2 : 1);
                    stored.addProperty("forumNumber", str(f, "forumNumber"));
                    stored.addProperty("statusActive", 1);
                    media.add(stored);
                }
            }
            if (media.size() == 0) {
                throw new Endpoints.Refused(10015, "请添加图片");
            }
            f.addProperty("title", s(r, "title") == null ? "" : s(r, "title"));
            f.addProperty("context", s(r, "context") == null ? "" : s(r, "context"));
            f.addProperty("userNumber", number(me));
            f.addProperty("forumTypeId", type);
            f.addProperty("praise", 0);
            f.addProperty("views", 0);
            f.addProperty("status", 1);
            f.addProperty("recom", 0);
            f.addProperty("createTime", now());
            f.add("mediaList", media);
            store.list("forums").add(f);
            return envelope(1, "发布成功");
        });
        on("api-tribune/comment/getCommentList", r -> {
            JsonObject me = e.session(r);
            String forum = str(forum(required(r, "forumNumber")), "forumNumber");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : newestFirst(where("forumComments", c -> str(c, "forumNumber").equals(forum)
                    && num(c, "parentId") == 0), "commentId")) {
                JsonObject row = commentView(c, me);
                List<JsonObject> replies = replies(c, me);
                JsonObject hfPage = new JsonObject();
                hfPage.addProperty("count", replies.size());
                hfPage.add("dataList", array(replies.subList(0, Math.min(2, replies.size()))));
                row.add("hfPage", hfPage);
                rows.add(row);
            }
            return ok("查询成功", page(rows, r, "dataList"));
        });
        on("api-tribune/comment/getCommentHfList", r -> {
            JsonObject me = e.session(r);
            JsonObject parent = found(store.find("forumComments", "commentId", required(r, "commentId")), "评论");
            return ok("查询成功", page(replies(parent, me), r, "dataList"));
        });
        on("api-tribune/comment/addComment", r -> {
            JsonObject me = speaker(r);
            String text = required(r, "commentContext");
            String forum = str(forum(required(r, "forumNumber")), "forumNumber");
            int parentId = 0;
            if (s(r, "parentId") != null && !s(r, "parentId").isEmpty()) {
                JsonObject parent = found(store.find("forumComments", "commentId", s(r, "parentId")), "评论");
                if (!str(parent, "forumNumber").equals(forum)) {
                    throw new Endpoints.Refused(10055, "评论不存在");
                }
                // A reply to a reply joins the thread of the comment on top.
                parentId = num(parent, "parentId") != 0 ? (int) num(parent, "parentId") : (int) num(parent, "commentId");
            }
            JsonObject c = new JsonObject();
            c.addProperty("commentId", store.nextId());
            c.addProperty("forumNumber", forum);
            c.addProperty("parentId", parentId);
            c.addProperty("userNumber", number(me));
            c.addProperty("commentContext", text);
            c.addProperty("commentTime", now());
            c.addProperty("commentPraise", 0);
            store.list("forumComments").add(c);
            return envelope(1, parentId == 0 ? "评论成功" : "回复成功");
        });
        on("api-tribune/comment/commentPraise", r -> {
            JsonObject me = e.session(r);
            JsonObject c = found(store.find("forumComments", "commentId", required(r, "commentId")), "评论");
            if (!praise(number(me), FORUM_COMMENT, str(c, "commentId"))) {
                return ok("已经点过赞了", null);
            }
            add(c, "commentPraise", 1);
            return envelope(1, "点赞成功");
        });
        on("api-tribune/comment/commentReport", r -> {
            String me = number(e.session(r));
            String id = str(found(store.find("forumComments", "commentId", required(r, "commentId")), "评论"), "commentId");
            if (reported(me, id)) {
                return ok("已经举报过了", null);
            }
            JsonObject report = new JsonObject();
            report.addProperty("reportId", store.nextId());
            report.addProperty("userNumber", me);
            report.addProperty("commentId", Integer.parseInt(id));
            report.addProperty("reportTime", now());
            store.list("reports").add(report);
            return envelope(1, "举报成功");
        });
        on("api-media/upload/fileUpload", r -> upload(r, true));
        on("api-media/upload/videoUpload", r -> upload(r, false));
    }

    private void mineHandlers() {
        on("api-user/user/getCollections", r -> {
            String me = number(e.session(r));
            String type = required(r, "collectType");
            List<JsonObject> rows = new ArrayList<>();
            // The videos tab ("2") holds both courses (2) and classes (3).
            for (JsonObject c : newestFirst(where("collects", c -> str(c, "userNumber").equals(me)
                    && (str(c, "collectType").equals(type) || type.equals("2") && num(c, "collectType") == 3)), "collectId")) {
                JsonObject row = c.deepCopy();
                int kind = (int) num(c, "collectType");
                JsonObject target = collected(kind, str(c, "passiveCollect"));
                author(row, str(c, "collectUserNumber"));
                if (kind == 1) {
                    JsonObject media = target.getAsJsonArray("mediaList").get(0).getAsJsonObject();
                    row.add("img", media.get("url"));
                    row.add("firstImg", media.get("firstImg"));
                    row.add("status", media.get("status"));
                    row.add("title", target.get("title"));
                    row.add("content", target.get("context"));
                } else {
                    String prefix = kind == 2 ? "course" : "class";
                    row.add("img", target.get(kind == 2 ? "courseImg" : "classHeadUrl"));
                    row.add("title", target.get(prefix + "Title"));
                    row.add("content", target.get(prefix + "Title"));
                    row.addProperty("status", 1);
                }
                rows.add(row);
            }
            int pageNumber = intOf(r, "pageNumber", 1);
            int from = Math.min(rows.size(), Math.max(0, (pageNumber - 1) * 10));
            return ok("查询成功", array(rows.subList(from, Math.min(rows.size(), from + 10))));
        });
        on("api-user/other/getMyFollowList", r -> {
            String me = number(e.session(r));
            JsonArray data = new JsonArray();
            for (JsonObject f : newestFirst(where("follows", f -> str(f, "launchUser").equals(me)), "followId")) {
                data.add(brief(str(f, "acceptUser")));
            }
            return ok("查询成功", data);
        });
        on("api-user/other/getFansList", r -> {
            e.session(r);
            String owner = number(user(required(r, "othersUserNumber")));
            JsonArray data = new JsonArray();
            for (JsonObject f : newestFirst(where("follows", f -> str(f, "acceptUser").equals(owner)), "followId")) {
                data.add(brief(str(f, "launchUser")));
            }
            return ok("查询成功", data);
        });
        on("api-user/user/getOtherMsg", r -> {
            JsonObject me = e.session(r);
            JsonObject other = user(required(r, "otherUserNumber"));
            String owner = number(other);
            // The public part of the profile: no token, balances or linked accounts.
            JsonObject data = new JsonObject();
            for (String key : new String[]{"userNumber", "nickName", "headImg", "backgroundImg", "sex", "birthday",
                    "phoneNumber", "introduction", "sesameAuth", "vipType", "city"}) {
                if (other.has(key)) {
                    data.add(key, other.get(key));
                }
            }
            JsonArray forumList = forums(me, f -> str(f, "userNumber").equals(owner));
            JsonObject answer = ok("查询成功", data);
            answer.addProperty("forumCount", forumList.size());
            answer.addProperty("videoCount", where("courses", c -> str(c, "userNumber").equals(owner)).size());
            answer.addProperty("userFansCount", where("follows", f -> str(f, "acceptUser").equals(owner)).size());
            answer.add("forumList", forumList);
            return answer;
        });
        on("api-tribune/message/queryList", r -> {
            JsonObject user = e.session(r);
            String me = number(user);
            // A message with an empty userNumber goes to everybody who had joined when it was sent.
            List<JsonObject> messages = newestFirst(where("messages", m -> str(m, "userNumber").equals(me)
                    || str(m, "userNumber").isEmpty() && str(m, "messagetime").compareTo(str(user, "createTime")) >= 0), "messageid");
            return ok("查询成功", page(messages, r, "pageData"));
        });
    }

    // ---- courses

    private JsonArray courses(JsonObject me, JsonObject r, Predicate<JsonObject> filter) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject c : newestFirst(where("courses", filter), "courseTime")) {
            views.add(courseView(c, me));
        }
        return page(views, r, "dataList").getAsJsonArray("dataList");
    }

    private JsonObject course(String courseNumber) {
        return found(store.find("courses", "courseNumber", courseNumber), "课程");
    }

    private JsonObject courseClass(String classNumber) {
        return found(store.find("courseClasses", "classNumber", classNumber), "课程");
    }

    /** The classes that pass the filter, by course and index, with their comment counts. */
    private List<JsonObject> classes(Predicate<JsonObject> filter) {
        List<JsonObject> classes = where("courseClasses", filter);
        classes.sort(Comparator.comparing((JsonObject cl) -> str(cl, "courseNumber")).thenComparingLong(cl -> num(cl, "classIndex")));
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject cl : classes) {
            views.add(classView(cl));
        }
        return views;
    }

    private JsonObject classView(JsonObject cl) {
        JsonObject view = cl.deepCopy();
        view.addProperty("commentCount", where("classComments", c -> str(c, "classNumber").equals(str(cl, "classNumber"))).size());
        return view;
    }

    /** A course with its author and counts: likes and plays summed over its classes, comments on them. */
    private JsonObject courseView(JsonObject c, JsonObject me) {
        JsonObject view = c.deepCopy();
        long praise = 0, plays = 0, comments = 0;
        for (JsonObject cl : where("courseClasses", cl -> str(cl, "courseNumber").equals(str(c, "courseNumber")))) {
            praise += num(cl, "classPraise");
            plays += num(cl, "classPlay");
            comments += where("classComments", x -> str(x, "classNumber").equals(str(cl, "classNumber"))).size();
        }
        view.addProperty("coursePraise", praise);
        view.addProperty("courseClassPlay", plays);
        view.addProperty("commentCount", comments);
        view.addProperty("isFollow", follows(number(me), str(c, "userNumber")) ? 1 : 0);
        view.addProperty("isCollect", collect(number(me), 2, str(c, "courseNumber")) != null ? 1 : 0);
        author(view, str(c, "userNumber"));
        return view;
    }

    // ---- the feed

    private JsonObject forum(String forumNumber) {
        return found(store.find("forums", "forumNumber", forumNumber), "帖子");
    }

    /** A post with its author, comment count and what the asking user did to it. */
    private JsonObject forumView(JsonObject f, JsonObject me) {
        JsonObject view = f.deepCopy();
        String user = number(me);
        author(view, str(f, "userNumber"));
        view.addProperty("commentCount", where("forumComments", c -> str(c, "forumNumber").equals(str(f, "forumNumber"))).size());
        view.addProperty("isPraise", praised(user, FORUM, str(f, "forumId")) ? 1 : 0);
        view.addProperty("isFollow", follows(user, str(f, "userNumber")) ? 1 : 0);
        view.addProperty("isCollect", collect(user, 1, str(f, "forumNumber")) != null ? 1 : 0);
        return view;
    }

    /** The posts that pass the filter, newest first. */
    private JsonArray forums(JsonObject me, Predicate<JsonObject> filter) {
        JsonArray data = new JsonArray();
        for (JsonObject f : newestFirst(where("forums", filter), "forumId")) {
            data.add(forumView(f, me));
        }
        return data;
    }

    /** A page of posts; past the last page the app's "no more" code 500100. An empty type answers no data. */
    private JsonObject forumPage(List<JsonObject> forums, JsonObject me, JsonObject r, boolean emptyIsNull) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject f : forums) {
            views.add(forumView(f, me));
        }
        JsonObject page = page(views, r, "dataList");
        if (num(page, "pageNum") > 1 && num(page, "pageNum") > num(page, "num")) {
            throw new Endpoints.Refused(500100, "已经到底了");
        }
        return emptyIsNull && views.isEmpty() ? ok("暂无数据", null) : ok("查询成功", page);
    }

    private JsonObject commentView(JsonObject c, JsonObject me) {
        JsonObject view = c.deepCopy();
        author(view, str(c, "userNumber"));
        view.addProperty("isPraise", praised(number(me), FORUM_COMMENT, str(c, "commentId")) ? 1 : 0);
        view.addProperty("isReport", reported(number(me), str(c, "commentId")) ? 1 : 0);
        return view;
    }

    /** The replies to a comment, newest first. */
    private List<JsonObject> replies(JsonObject parent, JsonObject me) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject c : newestFirst(where("forumComments", c -> num(c, "parentId") == num(parent, "commentId")), "commentId")) {
            views.add(commentView(c, me));
        }
        return views;
    }

    private boolean reported(String user, String commentId) {
        return first("reports", x -> str(x, "userNumber").equals(user) && str(x, "commentId").equals(commentId)) != null;
    }

    /** Stores an upload's record and bytes, and answers the URL they are served at; a picture must start as one. */
    private JsonObject upload(JsonObject r, boolean picture) {
        String file = required(r, "file");
        if (picture && !(r.has("fileIsImage") && r.get("fileIsImage").getAsBoolean())) {
            throw new Endpoints.Refused(10039, "不是有效的图片");
        }
        if (num(r, "fileSize") == 0) {
            throw new Endpoints.Refused(10015, "文件为空");
        }
        String ending = file.contains(".") ? file.substring(file.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
        JsonObject upload = new JsonObject();
        upload.addProperty("uploadId", store.nextId());
        upload.addProperty("file", file);
        upload.add("fileSize", r.get("fileSize"));
        String url = str(store.object("media"), "uploadUrl") + str(upload, "uploadId") + ending;
        upload.addProperty("url", url);
        upload.addProperty("uploadTime", now());
        store.list("uploads").add(upload);
        store.files.put(url.substring(url.indexOf("media/")), java.util.Base64.getDecoder().decode(required(r, "fileBytes")));
        return ok("上传成功", url);
    }

    // ---- users, likes, follows, collections

    private static String number(JsonObject user) {
        return str(user, "userNumber");
    }

    private JsonObject user(String userNumber) {
        return found(store.user(userNumber), "用户");
    }

    /** The logged-in user, who must be the one the request names under key. */
    private String actor(JsonObject r, String key) {
        String me = number(e.session(r));
        if (!me.equals(required(r, key))) {
            throw new Endpoints.Refused(10015, "参数错误 " + key);
        }
        return me;
    }

    /** The logged-in user, unless muted (isAnExcuse set): a muted user may not comment or post. */
    private JsonObject speaker(JsonObject r) {
        JsonObject me = e.session(r);
        if (num(me, "isAnExcuse") != 0) {
            throw new Endpoints.Refused(10060, "您已被禁言，" + num(me, "dayAnExcuse") + "天后解除");
        }
        return me;
    }

    /** Adds the nickName and headImg of a user. */
    private void author(JsonObject target, String userNumber) {
        JsonObject user = store.user(userNumber);
        target.addProperty("nickName", user == null ? "" : str(user, "nickName"));
        target.addProperty("headImg", user == null ? "" : str(user, "headImg"));
    }

    private JsonObject brief(String userNumber) {
        JsonObject o = new JsonObject();
        o.addProperty("userNumber", userNumber);
        author(o, userNumber);
        return o;
    }

    private boolean follows(String launchUser, String acceptUser) {
        return first("follows", f -> str(f, "launchUser").equals(launchUser) && str(f, "acceptUser").equals(acceptUser)) != null;
    }

    private boolean praised(String user, int type, String value) {
        return first("praises", p -> str(p, "userNumber").equals(user) && num(p, "praiseType") == type
                && str(p, "praiseValue").equals(value)) != null;
    }

    /** Records a like; false when the user had liked it before. */
    private boolean praise(String user, int type, String value) {
        if (praised(user, type, value)) {
            return false;
        }
        JsonObject p = new JsonObject();
        p.addProperty("praiseid", store.nextId());
        p.addProperty("userNumber", user);
        p.addProperty("praiseType", type);
        p.addProperty("praiseValue", value);
        store.list("praises").add(p);
        return true;
    }

    private JsonObject collect(String user, int type, String passive) {
        return first("collects", c -> str(c, "userNumber").equals(user) && num(c, "collectType") == type
                && str(c, "passiveCollect").equals(passive));
    }

    /** What a collection points at: 1 a post, 2 a course, 3 a class. */
    private JsonObject collected(int type, String passive) {
        switch (type) {
            case 1:
                return forum(passive);
            case 2:
                return course(passive);
            case 3:
                return courseClass(passive);
            default:
                throw new Endpoints.Refused(10015, "参数错误 collectType");
        }
    }

    // ---- lists

    private List<JsonObject> where(String list, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement item : store.list(list)) {
            if (filter.test(item.getAsJsonObject())) {
                out.add(item.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject first(String list, Predicate<JsonObject> filter) {
        List<JsonObject> found = where(list, filter);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items, String key) {
        items.sort(Comparator.comparingLong((JsonObject o) -> num(o, key)).reversed());
        return items;
    }

    /** One page of items: {count, num (pages), pageNum, pageSize, listKey: items}, from pageNum and pageSize. */
    private static JsonObject page(List<JsonObject> items, JsonObject r, String listKey) {
        int pageNum = Math.max(1, intOf(r, "pageNum", 1));
        int pageSize = Math.max(1, intOf(r, "pageSize", 10));
        int from = (int) Math.min(items.size(), (long) (pageNum - 1) * pageSize);
        JsonObject page = new JsonObject();
        page.addProperty("count", items.size());
        page.addProperty("num", (items.size() + pageSize - 1) / pageSize);
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.add(listKey, array(items.subList(from, Math.min(items.size(), from + pageSize))));
        return page;
    }

    /** Copies, so that an answer being written out never shares an object that a later request changes. */
    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item.deepCopy());
        }
        return array;
    }

    private static JsonObject found(JsonObject item, String what) {
        if (item == null) {
            throw new Endpoints.Refused(10055, what + "不存在");
        }
        return item;
    }

    private static int intOf(JsonObject r, String key, int otherwise) {
        String value = s(r, key);
        if (value == null || value.isEmpty()) {
            return otherwise;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException ex) {
            throw new Endpoints.Refused(10015, "参数错误 " + key);
        }
    }

    private static void add(JsonObject o, String key, int delta) {
        o.addProperty(key, num(o, key) + delta);
    }

    private static long num(JsonObject o, String key) {
        String value = Store.str(o, key);
        try {
            return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
        } catch (NumberFormatException ex) {
            return (long) Double.parseDouble(value);
        }
    }

    private static String str(JsonObject o, String key) {
        String value = Store.str(o, key);
        return value == null ? "" : value;
    }
}
