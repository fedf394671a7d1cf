/*
 * Holds the activity task and game centre data as one tree of nested holders: a task list, single
 * task entries, a Games group of three lists, a sign-in card and two ad-style game entries. Four
 * getters (xiao_third_game, games, chick_game and Games.rechargeGameList) create and store an
 * empty value when the field is null, so callers can chain through them without null checks. The
 * other getters return whatever was set, null included. Only Sign is observable, so only changes
 * made through its setters reach bound views.
 */
package com.garbezo.xiaoba.life.earning.bean;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garbezo.xiaoba.life.earning.BR;

import java.util.ArrayList;
import java.util.List;

//活动任务&&游戏中心
public class TaskAndGameListBean {

    /**
     * No lazy default here, unlike games, so getTask returns null until setTask is called.
     */
    private List<TaskInfo> task;
    /**
     * Single entries that reuse TaskInfo, the same type as the elements of task, so each carries
     * every TaskInfo field even if only some are filled.
     */
    private TaskInfo novel;
    private Games games;
    private Sign sign;
    private TaskInfo task_info;
    private ChickGame chick_game;
    private XiaoThirdGame xiao_third_game;

    /**
     * Creates an empty XiaoThirdGame on first call when none was set and keeps it in the field, so
     * later calls return that same object and edits to it persist.
     */
    public XiaoThirdGame getXiao_third_game() {
        if (xiao_third_game == null) {
            xiao_third_game = new XiaoThirdGame();
        }
        return xiao_third_game;
    }

    public void setXiao_third_game(XiaoThirdGame xiao_third_game) {
        this.xiao_third_game = xiao_third_game;
    }

    /**
     * May return null; there is no lazy default for this entry.
     */
    public TaskInfo getTask_info() {
        return task_info;
    }

    public void setTask_info(TaskInfo task_info) {
        this.task_info = task_info;
    }

    public TaskInfo getNovel() {
        return novel;
    }

    public void setNovel(TaskInfo novel) {
        this.novel = novel;
    }

    /**
     * May return null. Sign's own getters supply fallback text, but only once a Sign object
     * exists.
     */
    public Sign getSign() {
        return sign;
    }

    public void setSign(Sign sign) {
        this.sign = sign;
    }

    public List<TaskInfo> getTask() {
        return task;
    }

    /**
     * Stores the given list reference as it is; later changes to that list show through getTask.
     */
    public void setTask(List<TaskInfo> task) {
        this.task = task;
    }

    /**
     * Lazily creates and stores an empty Games, so this getter does not return null; its inner
     * lists, apart from rechargeGameList, can still be null.
     */
    public Games getGames() {
        if (games == null) {
            games = new Games();
        }
        return games;
    }

    /**
     * Passing null here is allowed: the next getGames call replaces it with a fresh empty Games,
     * and anything held by the old instance is lost.
     */
    public void setGames(Games games) {
        this.games = games;
    }

    /**
     * Same lazy pattern as getGames: the first call with no value stores a new ChickGame whose
     * fields are all null or 0.
     */
    public ChickGame getChick_game() {
        if (chick_game == null) {
            chick_game = new ChickGame();
        }
        return chick_game;
    }

    public void setChick_game(ChickGame chick_game) {
        this.chick_game = chick_game;
    }

    /**
     * Groups three lists for the game centre. Only rechargeGameList gets a lazy default; listUrl
     * and creditGame stay null until set.
     */
    public static class Games {

        private List<GameIconInfo> listUrl;
        private List<CreditGameInfo> creditGame;
        private List<RechargeGame> rechargeGameList;

        /**
         * Returns the stored ArrayList itself, not a copy, so items added by a caller stay in this
         * Games object.
         */
        public List<RechargeGame> getRechargeGameList() {
            if (rechargeGameList == null) {
                rechargeGameList = new ArrayList<>();
            }
            return rechargeGameList;
        }

        public void setRechargeGameList(List<RechargeGame> rechargeGameList) {
            this.rechargeGameList = rechargeGameList;
        }

        /**
         * Returns null when nothing was set, so callers must check before iterating.
         */
        public List<CreditGameInfo> getCreditGame() {
            return creditGame;
        }

        public void setCreditGame(List<CreditGameInfo> creditGame) {
            this.creditGame = creditGame;
        }

        /**
         * Can be null, same as getCreditGame.
         */
        public List<GameIconInfo> getListUrl() {
            return listUrl;
        }

        public void setListUrl(List<GameIconInfo> listUrl) {
            this.listUrl = listUrl;
        }

        /**
         * Plain holder of three strings; unset fields stay null.
         */
        public static class RechargeGame {

            private String supplier_id; //手游的id
            private String supplier_name; //手游的名称
            private String supplier_logo; //手游的icon


            public String getSupplier_id() {
                return supplier_id;
            }

            public void setSupplier_id(String supplier_id) {
                this.supplier_id = supplier_id;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public void setSupplier_name(String supplier_name) {
                this.supplier_name = supplier_name;
            }

            public String getSupplier_logo() {
                return supplier_logo;
            }

            public void setSupplier_logo(String supplier_logo) {
                this.supplier_logo = supplier_logo;
            }
        }

        /**
         * Four plain strings with no fallbacks; each one is null until its setter runs.
         */
        public static class GameIconInfo {

            private String name;
            private String title;
            private String value;
            private String description;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }


        /**
         * Ints that were never set read as 0 and strings as null. What the values of game_type,
         * show and pause mean is decided by the code that reads them.
         */
        public static class CreditGameInfo {

            private String game_id;
            private int game_type;
            private String game_name;
            private String game_api_url;
            private String game_logo;
            private String game_description;

            private int show;
            private int pause;
            /**
             * Stored independently of pause; nothing here clears or checks it when pause changes.
             */
            private String pause_reason;
            private String created_at;
            /**
             * Held only as data; nothing in this class orders any list by it.
             */
            private int sort;
            private String supplier_id;

            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public int getGame_type() {
                return game_type;
            }

            public void setGame_type(int game_type) {
                this.game_type = game_type;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public String getGame_api_url() {
                return game_api_url;
            }

            public void setGame_api_url(String game_api_url) {
                this.game_api_url = game_api_url;
            }

            public String getGame_logo() {
                return game_logo;
            }

            public void setGame_logo(String game_logo) {
                this.game_logo = game_logo;
            }

            public String getGame_description() {
                return game_description;
            }

            public void setGame_description(String game_description) {
                this.game_description = game_description;
            }

            public int getShow() {
                return show;
            }

            public void setShow(int show) {
                this.show = show;
            }

            public int getPause() {
                return pause;
            }

            public void setPause(int pause) {
                this.pause = pause;
            }

            public String getPause_reason() {
                return pause_reason;
            }

            public void setPause_reason(String pause_reason) {
                this.pause_reason = pause_reason;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getSupplier_id() {
                return supplier_id;
            }

            public void setSupplier_id(String supplier_id) {
                this.supplier_id = supplier_id;
            }
        }

    }

    public static class Sign extends BaseObservable {

        private String name;
        private String intro;
        private String reward_credits;

        /**
         * Returns the raw value, possibly null, unlike getDefaultRewardCredits.
         */
        @Bindable
        public String getReward_credits() {
            return reward_credits;
        }

        public void setReward_credits(String reward_credits) {
            this.reward_credits = reward_credits;
            notifyPropertyChanged(BR.reward_credits);
        }

        /**
         * Falls back when the stored name is null or empty: null returns "签到", while "Daily"
         * returns "Daily".
         */
        @Bindable
        public String getName() {
            if (TextUtils.isEmpty(name)) {
                return "签到";
            } else {
                return name;
            }
        }

        /**
         * Storing null or "" does not blank the view; getName then returns its fallback text.
         */
        public void setName(String name) {
            this.name = name;
            notifyPropertyChanged(BR.name);
        }

        /**
         * Same fallback rule as getName: null or "" returns "连续签到7天", any other text is returned
         * as given.
         */
        @Bindable
        public String getIntro() {
            if (TextUtils.isEmpty(intro)) {
                return "连续签到7天";
            } else {
                return intro;
            }
        }

        public void setIntro(String intro) {
            this.intro = intro;
            notifyPropertyChanged(BR.intro);
        }

        public String getDefaultRewardCredits() {
            if (TextUtils.isEmpty(reward_credits)) {
                return "X0";
            }
            return "X" + reward_credits;
        }
    }

    /**
     * Plain holder, not observable, so changing a field after views are bound does not refresh
     * them.
     */
    public static class TaskInfo {

        private String type;

        /**
         * Its values are interpreted by callers; 0 is what an unset status reads as.
         */
        private int status;

        private int watch_num;//当前观看次数

        private int advertising_num;//任务观看视频总次数


        /**
         * Kept as a string, like return_credits, so callers parse it if they need a number.
         */
        private String return_power;


        private String return_credits;//获取的积分


        private String task_name;//任务名称

        /**
         * Exists alongside task_name; the two are separate fields and nothing here keeps them in
         * sync.
         */
        private String name;
        private String icon;
        private String intro;
        private String button_name;
        private String reward_credits;
        private String url;
        /**
         * A boolean here, while SignInUnfoldDaysBean.DateInfo stores its rewarded flag as an int.
         */
        private boolean rewarded;//是否已领奖

        public String getReturn_power() {
            return return_power;
        }

        public void setReturn_power(String return_power) {
            this.return_power = return_power;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReturn_credits() {
            return return_credits;
        }

        public void setReturn_credits(String return_credits) {
            this.return_credits = return_credits;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public int getWatch_num() {
            return watch_num;
        }

        public void setWatch_num(int watch_num) {
            this.watch_num = watch_num;
        }

        public int getAdvertising_num() {
            return advertising_num;
        }

        public void setAdvertising_num(int advertising_num) {
            this.advertising_num = advertising_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getButton_name() {
            return button_name;
        }

        public void setButton_name(String button_name) {
            this.button_name = button_name;
        }

        public String getReward_credits() {
            return reward_credits;
        }

        public void setReward_credits(String reward_credits) {
            this.reward_credits = reward_credits;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Named with the is prefix because the field is a boolean; reads false when never set.
         */
        public boolean isRewarded() {
            return rewarded;
        }

        public void setRewarded(boolean rewarded) {
            this.rewarded = rewarded;
        }
    }

    /**
     * Plain holder for one game entry; every field is null or 0 until set, which is what
     * getChick_game's lazy default contains.
     */
    public static class ChickGame {

        /**
         * A String here, while XiaoThirdGame keeps its id as an int, so code handling both cannot
         * share one id type.
         */
        private String id;

        private String advertising_name;

        /**
         * A typed int here, whereas the field of the same name in XiaoThirdGame is an Object.
         */
        private int everyday_advertising_num;

        private String reward_credits;

        private int status;

        private String icon;

        private String vindicate_reason;

        /**
         * Held as text rather than a boolean, so callers compare it as a string.
         */
        private String is_vindicate;

        private String return_power;

        public String getReturn_power() {
            return return_power;
        }

        public void setReturn_power(String return_power) {
            this.return_power = return_power;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdvertising_name() {
            return advertising_name;
        }

        public void setAdvertising_name(String advertising_name) {
            this.advertising_name = advertising_name;
        }

        public int getEveryday_advertising_num() {
            return everyday_advertising_num;
        }

        public void setEveryday_advertising_num(int everyday_advertising_num) {
            this.everyday_advertising_num = everyday_advertising_num;
        }

        public String getReward_credits() {
            return reward_credits;
        }

        public void setReward_credits(String reward_credits) {
            this.reward_credits = reward_credits;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIs_vindicate() {
            return is_vindicate;
        }

        public void setIs_vindicate(String is_vindicate) {
            this.is_vindicate = is_vindicate;
        }

        public String getVindicate_reason() {
            return vindicate_reason;
        }

        public void setVindicate_reason(String vindicate_reason) {
            this.vindicate_reason = vindicate_reason;
        }
    }


    /**
     * Shares several field names with ChickGame but differs in types: id is an int and two count
     * or credit fields are Object. Its lazy default from getXiao_third_game has all fields null or
     * 0.
     */
    public static class XiaoThirdGame {

        private int id;
        private String advertising_name;
        /**
         * Typed as Object, so these carry whatever value was stored; callers must check the
         * runtime type before using them as numbers or text.
         */
        private Object everyday_advertising_num;
        private Object reward_credits;
        private int status;
        private String icon;
        private String vindicate_reason;
        private String is_vindicate;
        private String return_power;
        private String return_credits;
        private String created_at;
        private String updated_at;
        private String app_advertising_name;
        /**
         * Unlike everyday_advertising_num, this count is a plain int and reads 0 when unset.
         */
        private int advertising_num;
        private String intro;

        public String getReturn_power() {
            return return_power;
        }

        public void setReturn_power(String return_power) {
            this.return_power = return_power;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAdvertising_name() {
            return advertising_name;
        }

        public void setAdvertising_name(String advertising_name) {
            this.advertising_name = advertising_name;
        }

        /**
         * Returns an Object; a caller expecting an int has to check and cast it itself.
         */
        public Object getEveryday_advertising_num() {
            return everyday_advertising_num;
        }

        public void setEveryday_advertising_num(Object everyday_advertising_num) {
            this.everyday_advertising_num = everyday_advertising_num;
        }

        /**
         * Also an Object, unlike the String reward_credits in ChickGame and TaskInfo.
         */
        public Object getReward_credits() {
            return reward_credits;
        }

        public void setReward_credits(Object reward_credits) {
            this.reward_credits = reward_credits;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIs_vindicate() {
            return is_vindicate;
        }

        public void setIs_vindicate(String is_vindicate) {
            this.is_vindicate = is_vindicate;
        }

        public String getVindicate_reason() {
            return vindicate_reason;
        }

        public void setVindicate_reason(String vindicate_reason) {
            this.vindicate_reason = vindicate_reason;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getApp_advertising_name() {
            return app_advertising_name;
        }

        public void setApp_advertising_name(String app_advertising_name) {
            this.app_advertising_name = app_advertising_name;
        }

        public int getAdvertising_num() {
            return advertising_num;
        }

        public void setAdvertising_num(int advertising_num) {
            this.advertising_num = advertising_num;
        }

        public String getReturn_credits() {
            return return_credits;
        }

        public void setReturn_credits(String return_credits) {
            this.return_credits = return_credits;
        }

        /**
         * No fallback text here, unlike Sign.getIntro; it returns null when unset.
         */
        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }

}
