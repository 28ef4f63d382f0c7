/*
 * Builds the game's table of localized interface texts and publishes it into a shared object map.
 * `load` creates a fresh `TranslationBundle` and hands it to four helper classes. It then makes a
 * long run of `addTranslation` calls, each turning alternating language-code and text arguments
 * into a small per-id map stored in the bundle. The `database` field is the state the two methods
 * share: `addTranslation` writes into it and needs `load` to have created it first. At the end,
 * the filled bundle is put into the caller's map under the bundle's own id.
 */
package com.bradario.dungeon.items;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.data.model.LevelRegistry;
import com.bradario.dungeon.data.model.TranslationBundle;
import com.bradario.dungeon.progress.level.ExpTable;
import com.bradario.dungeon.ui.clock.ClockLabels;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.game.items.StatNames;
import com.bradario.dungeon.util.Logger;
import com.bradario.dungeon.util.MessageKeys;

/**
 * Holds one `TranslationBundle` at a time; each call to `load` throws away the previous bundle and
 * builds a new one, so entries never accumulate across loads.
 */
public class TranslationDatabase {
    /**
     * Stays null until `load` runs; `addTranslation` reads `database.translations` without a
     * check, so calling it before `load` ends in a `NullPointerException`.
     */
    private TranslationBundle database;

    // translations holds language codes and texts, alternately
    public void addTranslation(String id, String... translations) {
        // Tracks whether the argument count broke the pairing rule; on an odd count nothing is
        // stored and the call returns quietly.
        boolean invalid = false;
        // An odd length means some code has no text. For example, `(id, RUSSIAN, "a", CHINESE)`
        // has length 3, fails here and leaves any earlier entry for `id` untouched. Length 0
        // passes, and an empty language map is stored for the id.
        if (translations.length % 2 != 0) {
            // Only logs; no exception is thrown, so a malformed call inside `load` does not stop
            // the remaining entries from being registered.
            Logger.log("[ERROR] TranslationDatabase.add -> object invalid!");
            invalid = true;
        }

        if (!invalid) {
            // A fresh map per call means no two ids ever share the same language map object.
            ObjectMap<String, String> lang = new ObjectMap<>();

            // Steps two at a time over code/text pairs; the even-length check above keeps `i + 1`
            // inside the array. With length 4, `i` takes 0 and 2, pairing indexes 0–1 and 2–3. If
            // one call lists the same language code twice, the later text replaces the earlier one
            // in this map.
            for (int i = 0; i < translations.length; i += 2) {
                lang.put(translations[i], translations[i + 1]);
            }
            // Replaces whatever was stored for this id before, whether it came from an earlier
            // call in `load` or from one of the helper classes.
            database.translations.put(id, lang);
        }
    }

    /**
     * Rebuilds the whole translation table and registers it in `map`, the caller's registry keyed
     * by bundle id. The order matters: the bundle and its translations map must exist before the
     * helpers and the inline calls can add to them.
     */
    public void load(ObjectMap<String, Object> map) {
        // A new bundle on every call, so a second `load` starts from an empty table instead of
        // layering over old entries.
        database = new TranslationBundle();
        // This id is also the key under which the finished bundle is placed into `map` at the end
        // of the method.
        database.setId("translation");
        // The translations map is created here, before the helper classes are constructed, so it
        // already exists when they receive the bundle and before any `addTranslation` call
        // dereferences it.
        database.translations = new ObjectMap<>();

        // The helper classes get the same bundle and run before the inline entries below. If any
        // of them stores an id that is also registered later in this method, the later `put` here
        // wins.
        new GeneralTranslations(database);
        new BattleTranslations(database);
        new SkillTranslations(database);
        new HeroTranslations(database);

        // Every inline entry supplies exactly two pairs, Russian then Chinese, so each id ends up
        // with a map holding those two language codes.
        addTranslation("hero_one_weapon", Strings.RUSSIAN, "У ВАС ТОЛЬКО ОДНО ОРУЖИЕ", Strings.CHINESE, "你只能拥有一把武器");
        addTranslation("no_mana", Strings.RUSSIAN, "НЕДОСТАТОЧНО MP", Strings.CHINESE, "法力值不足");
        addTranslation("restart", Strings.RUSSIAN, "Заново", Strings.CHINESE, "重新开始");

        addTranslation("victory", Strings.RUSSIAN, "ПОБЕДА", Strings.CHINESE, "胜利");
        addTranslation("req_lv", Strings.RUSSIAN, "ур героя", Strings.CHINESE, "主角等级");
        addTranslation("hero_level_low", Strings.RUSSIAN, "УРОВЕНЬ ГЕРОЯ МАЛ", Strings.CHINESE, "主角等级太低");
        addTranslation("sure", Strings.RUSSIAN, "Ага", Strings.CHINESE, "当然");
        addTranslation("show_control", Strings.RUSSIAN, "Спрашивать при запуске", Strings.CHINESE, "请求发射");
        addTranslation("upgrade", Strings.RUSSIAN, "Улучш", Strings.CHINESE, "升级");
        addTranslation("inv_full", Strings.RUSSIAN, "Нет места в инвентаре!", Strings.CHINESE, "仓库已满");
        addTranslation("music", Strings.RUSSIAN, "Музыка", Strings.CHINESE, "音乐");
        // Texts use `\n` to break a label into lines; the Russian and Chinese versions may break
        // at different points, since each is laid out independently.
        addTranslation("grenade_tip", Strings.RUSSIAN, "КОСНИСЬ ЭКРАНА\nЧТОБЫ БРОСИТЬ", Strings.CHINESE, "TOUCH THE SCREEN\nTO THROW");
        addTranslation("rank", Strings.RUSSIAN, "Место", Strings.CHINESE, "等第");
        addTranslation("equip", Strings.RUSSIAN, "Надеть", Strings.CHINESE, "装备");
        addTranslation("rank_is_low", Strings.RUSSIAN, "дно", Strings.CHINESE, "低");
        addTranslation("yes", Strings.RUSSIAN, "да", Strings.CHINESE, "是");
        addTranslation("show_blood", Strings.RUSSIAN, "кровь", Strings.CHINESE, "血");
        addTranslation("no_coins", Strings.RUSSIAN, "НЕДОСТАТОЧНО МОНЕТ", Strings.CHINESE, "硬币不足");
        // `%d` is a printf-style placeholder filled by whoever formats this text; both language
        // versions must keep the same placeholder so the same argument fits either one.
        addTranslation("offline_mining", Strings.RUSSIAN, "Офлайн добыча (макс %d ч)", Strings.CHINESE, "离线挖矿（最多%d h）");
        addTranslation("reset_timer", Strings.RUSSIAN, "Таймер сброса", Strings.CHINESE, "重置计时器");
        // The adjacent string literals are separate arguments, not a concatenation: one Russian
        // text followed by the Chinese code and its text, which keeps the pair count even.
        addTranslation("no_contracts", Strings.RUSSIAN,
                "Нет контрактов. Чтобы получить, убей босса(40%) в режиме Битва",
                Strings.CHINESE, "没有合同。在战斗模式中杀死BOSS来获得（40%）");

        addTranslation("tutorial_que", Strings.RUSSIAN, "Хочешь туториал?)", Strings.CHINESE, "你想要一个教程吗？）");
        // This id is written in Chinese characters; a lookup has to use exactly the same string,
        // because ids are compared as plain map keys.
        addTranslation("日常", Strings.RUSSIAN, "Квесты", Strings.CHINESE, "任务");
        addTranslation("notification", Strings.RUSSIAN, "Нотификации", Strings.CHINESE, "通知");
        addTranslation("second", Strings.RUSSIAN, "c", Strings.CHINESE, "秒");
        addTranslation("later", Strings.RUSSIAN, "Позже", Strings.CHINESE, "稍后再说");
        addTranslation("no_hashes", Strings.RUSSIAN,
                "Нет хэшей. Получить - боссы, миссии;",
                Strings.CHINESE, "没有草料了。通过杀死BOSS，完成任务来获得");
        addTranslation("good_boy", Strings.RUSSIAN, "Хороший мальчик :)", Strings.CHINESE, "好孩子 :)");
        // Another id in Chinese characters whose Chinese text equals the id itself; only an
        // exact-string lookup finds it.
        addTranslation("移除", Strings.RUSSIAN, "убрать", Strings.CHINESE, "移除");
        addTranslation("领队", Strings.RUSSIAN, "лидеры", Strings.CHINESE, "领队");
        addTranslation("vibro", Strings.RUSSIAN, "Вибро", Strings.CHINESE, "弧菌");
        addTranslation("score", Strings.RUSSIAN, "Очки", Strings.CHINESE, "分数");
        addTranslation("home", Strings.RUSSIAN, "Домой", Strings.CHINESE, "家");
        addTranslation("options", Strings.RUSSIAN, "Опции", Strings.CHINESE, "选项");
        addTranslation("resurrect", Strings.RUSSIAN, "ВОСКРЕСИТЬ", Strings.CHINESE, "复活");
        // Three placeholders in a fixed order — `%s`, `%s`, then `%d` — appear in both languages.
        // printf-style arguments are positional, so the wave and time strings come before the coin
        // count in each version.
        addTranslation("hell_reward_coins", Strings.RUSSIAN, "Волна: %s\n Время: %s \nнаграда %d монет!", Strings.CHINESE, "波次: %s\n时间: %s\n奖: %d 硬币!");
        addTranslation("mine_window_name", Strings.RUSSIAN, "Биткоин шахта", Strings.CHINESE, "比特币挖矿");
        addTranslation("rate_step1", Strings.RUSSIAN, "Тебе нравится наша игра?", Strings.CHINESE, "你喜欢我们的游戏吗？");
        addTranslation("rate_step2", Strings.RUSSIAN, "Напиши отзыв о нашей игре!:)\nСпасибо!", Strings.CHINESE, "写一份这个游戏的评论吧！:)\n谢谢你！");
        addTranslation("mine_workers", Strings.RUSSIAN, "котов", Strings.CHINESE, "猫");
        addTranslation("time", Strings.RUSSIAN, "Время", Strings.CHINESE, "时间");
        addTranslation("bonus_window_name", Strings.RUSSIAN, "Бонус", Strings.CHINESE, "额外");
        addTranslation("buy_inventory", Strings.RUSSIAN, "Купить линию за %d монет", Strings.CHINESE, "用%d硬币购买空间");
        addTranslation("handling", Strings.RUSSIAN, "Управл", Strings.CHINESE, "控制");
        addTranslation("sign_in", Strings.RUSSIAN, "Войти", Strings.CHINESE, "登入");
        addTranslation("sound", Strings.RUSSIAN, "Звуки", Strings.CHINESE, "声音");
        addTranslation("all_points_captured", Strings.RUSSIAN, "Все точки захвачены", Strings.CHINESE, "已获得所有点数");
        addTranslation("wave", Strings.RUSSIAN, "Волна", Strings.CHINESE, "波次");
        addTranslation("gold_monster", Strings.RUSSIAN, "Золотой Монстр", Strings.CHINESE, "黄金怪兽");
        addTranslation("show", Strings.RUSSIAN, "Показ", Strings.CHINESE, "展示");
        addTranslation("open_window_name", Strings.RUSSIAN, "умение", Strings.CHINESE, "技能");

        // Both language versions are stored as given; the text kept for a language code is
        // whatever is written here, with no fallback to another language.
        addTranslation("record_video", Strings.RUSSIAN, "Записать видео", Strings.CHINESE, "Videorecording");
        addTranslation("never", Strings.RUSSIAN, "Никогда", Strings.CHINESE, "从不");
        addTranslation("no_internet_no_reward", Strings.RUSSIAN, "Включите интернет для\nоффлайн добычи", Strings.CHINESE, "无网络连接\n无离线挖矿");
        addTranslation("reward", Strings.RUSSIAN, "НАГРАДА", Strings.CHINESE, "奖励");
        addTranslation("defeat", Strings.RUSSIAN, "ПОРАЖЕНИЕ", Strings.CHINESE, "失败");

        addTranslation("unequip", Strings.RUSSIAN, "снять", Strings.CHINESE, "卸下");
        addTranslation("select_language", Strings.RUSSIAN, "Выберите язык", Strings.CHINESE, "选择语言");
        // The id "hell" is registered again further down with the same texts; that later call
        // replaces this map with an equal one.
        addTranslation("hell", Strings.RUSSIAN, "Ужас", Strings.CHINESE, "地狱");
        addTranslation("no_ps", Strings.RUSSIAN, "Недостаточно очков умений", Strings.CHINESE, "技能点不足");
        addTranslation("empty", Strings.RUSSIAN, "Пусто", Strings.CHINESE, "空");
        addTranslation("select_skill", Strings.RUSSIAN, "Выберите скилл", Strings.CHINESE, "选择技能");
        addTranslation("sell", Strings.RUSSIAN, "Продать", Strings.CHINESE, "出售");
        addTranslation("map", Strings.RUSSIAN, "Играть", Strings.CHINESE, "游玩");

        // Both languages carry the same text, yet each still gets its own entry, so a lookup with
        // either language code finds it.
        addTranslation("max", Strings.RUSSIAN, "MAX", Strings.CHINESE, "MAX");
        addTranslation("world_rank", Strings.RUSSIAN, "Мировой Рейтинг", Strings.CHINESE, "世界名次");

        addTranslation("camera_shake", Strings.RUSSIAN, "трясти камеру", Strings.CHINESE, "摇晃摄像机");

        addTranslation("boss", Strings.RUSSIAN, "БОСС", Strings.CHINESE, "BOSS");
        addTranslation("mururu", Strings.RUSSIAN, "Муруру", Strings.CHINESE, "Mururu");
        addTranslation("damage", Strings.RUSSIAN, "Урон", Strings.CHINESE, "伤害");
        addTranslation("nope", Strings.RUSSIAN, "Неа", Strings.CHINESE, "否");
        addTranslation("mission_closed", Strings.RUSSIAN, "[Выполнено]", Strings.CHINESE, "[Closed]");

        // Short labels like this one sit next to values on screen; the Russian text is kept in
        // Latin letters.
        addTranslation("level", Strings.RUSSIAN, "LV", Strings.CHINESE, "等级");
        addTranslation("tap_to_unlock", Strings.RUSSIAN, "Купить", Strings.CHINESE, "点击来解锁");
        addTranslation("reset", Strings.RUSSIAN, "Сброс", Strings.CHINESE, "重置");
        // `{0}` and `{1}` are indexed placeholders. The Chinese text uses `{1}` before `{0}`,
        // which indexed placeholders allow: the same argument order works even though the words
        // come in a different order.
        addTranslation("mine_window_desc", Strings.RUSSIAN,
                "Шахта добывает\n{0} биткоинов\nкажд {1} ч",
                Strings.CHINESE,
                "挖矿给你每{1}小时带来{0}比特币");
        // The id "battle" is registered a second time further down with identical texts, and that
        // later call replaces this map.
        addTranslation("battle", Strings.RUSSIAN, "Битва", Strings.CHINESE, "战斗");
        addTranslation("where_thing", Strings.RUSSIAN, "Чтобы получить предмет, убей босса на карте", Strings.CHINESE, "杀死地图上的BOSS来获得道具");
        addTranslation("aim", Strings.RUSSIAN, "Прицел", Strings.CHINESE, "瞄准");
        addTranslation("no", Strings.RUSSIAN, "нет", Strings.CHINESE, "不");

        addTranslation("body", Strings.RUSSIAN, "Фигура", Strings.CHINESE, "身体");
        addTranslation("mode", Strings.RUSSIAN, "Режим", Strings.CHINESE, "模式");
        addTranslation("video_reward_coins", Strings.RUSSIAN, "Вы получили %d монет", Strings.CHINESE, "你获得了%d硬币");
        addTranslation("point_captured", Strings.RUSSIAN,
                "Точка захвачена! \n Сложность точки увеличена!",
                Strings.CHINESE,
                "获得了点数！\n点数的难度增加了！");
        addTranslation("point_captured_max", Strings.RUSSIAN,
                "Точка захвачена! \n На максимальной сложности!",
                Strings.CHINESE,
                "获得点数了！\n已到达最大难度！");

        addTranslation("sign_out", Strings.RUSSIAN, "Выйти", Strings.CHINESE, "登出");
        addTranslation("inv_sent", Strings.RUSSIAN, "Предмет отправлен в инвентарь", Strings.CHINESE, "道具已送至仓库");
        addTranslation("item_quality", Strings.RUSSIAN, "Класс предмета", Strings.CHINESE, "道具品质");
        addTranslation("cloud_save", Strings.RUSSIAN, "Сохр", Strings.CHINESE, "存档");
        addTranslation("choose_controls", Strings.RUSSIAN, "Выберите управление", Strings.CHINESE, "选择控制方式");
        addTranslation("skill_reset", Strings.RUSSIAN, "Пассивные навыки будут сброшены", Strings.CHINESE, "被动技能将会被重置");

        // The id "hour" is registered again under the time-reward block. Since `put` replaces the
        // whole map, the Chinese text kept after `load` is the one from that later call, not this
        // one.
        addTranslation("hour", Strings.RUSSIAN, "Ч", Strings.CHINESE, "H");
        addTranslation("lang", Strings.RUSSIAN, "Язык", Strings.CHINESE, "语言");
        addTranslation("pause", Strings.RUSSIAN, "Пауза", Strings.CHINESE, "暂停");
        addTranslation("no_internet", Strings.RUSSIAN, "Нет интернета", Strings.CHINESE, "无网络连接");
        addTranslation("coins_added", Strings.RUSSIAN, "монеты добавлены", Strings.CHINESE, "获得硬币");
        addTranslation("get", Strings.RUSSIAN, "взять", Strings.CHINESE, "获得");
        addTranslation("gifts", Strings.RUSSIAN, "дары", Strings.CHINESE, "礼物");
        addTranslation("rewardx2", Strings.RUSSIAN, "МОНЕТЫ X2", Strings.CHINESE, "硬币X2");
        // `{0}` marks where the price goes; the `lootbox10` variant below uses the same single
        // placeholder.
        addTranslation("buy_lootbox", Strings.RUSSIAN, "Купить лутбокс за {0}", Strings.CHINESE, "花{0}购买宝箱");
        addTranslation("buy_lootbox10", Strings.RUSSIAN, "Купить 10 лутбоксов за {0}", Strings.CHINESE, "花{0}购买10个宝箱");
        addTranslation("double_coins_msg", Strings.RUSSIAN, "Отлично :) \n В два раза больше монеток!", Strings.CHINESE, "很好:) \n你的硬币翻倍了！");
        addTranslation("site_dialog", Strings.RUSSIAN, "Перейти на сайт с нашими играми?", Strings.CHINESE, "要访问我们的游戏网站吗？");

        // This id in Chinese characters is registered again later with different texts, so this
        // map is replaced and the Russian text from here does not survive `load`.
        addTranslation("等级", Strings.RUSSIAN, "等级", Strings.CHINESE, "等级");
        // The text ends in "+ " so that an amount appended after it reads as "+ N".
        addTranslation("EXP_ADDED", Strings.RUSSIAN, "Опыт +", Strings.CHINESE, "经验 +");
        // Ids are case-sensitive map keys, so "DAY" and the later "day" are two separate entries.
        // This Russian text ends with a space for a following number.
        addTranslation("DAY", Strings.RUSSIAN, "День ", Strings.CHINESE, "日");
        addTranslation("DAILY_REWARD", Strings.RUSSIAN, "Ежедневная награда", Strings.CHINESE, "每日奖励");
        addTranslation("SENT_GIFTS", Strings.RUSSIAN, "Награда отправлена в подарки", Strings.CHINESE, "奖励已送至礼物");
        addTranslation("w_fireglove", Strings.RUSSIAN, "Зажигалка", Strings.CHINESE, "火焰手套");
        addTranslation("difficult", Strings.RUSSIAN, "сложность", Strings.CHINESE, "困难");

        addTranslation("hashes", Strings.RUSSIAN, "хэши", Strings.CHINESE, "草料");
        addTranslation("coins", Strings.RUSSIAN, "монеты", Strings.CHINESE, "硬币");

        // Boss name ids share a suffix 0 and differ by area prefix; each is an independent key, so
        // adding another area means adding another call.
        addTranslation("hell_boss0", Strings.RUSSIAN, "Корова", Strings.CHINESE, "母牛");
        addTranslation("dungeon_boss0", Strings.RUSSIAN, "Хранитель костей", Strings.CHINESE, "地牢守护者");
        addTranslation("city_boss0", Strings.RUSSIAN, "Биг робот", Strings.CHINESE, "大型机器人");
        addTranslation("ocean_boss0", Strings.RUSSIAN, "Шипастая рыба", Strings.CHINESE, "尖刺鱼");
        // Names are stored per language exactly as written; no transliteration happens at lookup
        // time.
        addTranslation("space_boss0", Strings.RUSSIAN, "Мозг", Strings.CHINESE, "莫奇");

        // A single `{0}` placeholder, filled with the coin limit by the caller's formatter.
        addTranslation("max_coins", Strings.RUSSIAN, "Максимальное количество денег {0}", Strings.CHINESE, "最大硬币为{0}");

        addTranslation("hash_added", Strings.RUSSIAN, "хэши добавлены", Strings.CHINESE, "已获得草料");
        addTranslation("no_video_try_later", Strings.RUSSIAN, "Нет видео! Попробуйте позже :)", Strings.CHINESE, "没有视频！稍后再试试 :)");
        addTranslation("ok", Strings.RUSSIAN, "OK", Strings.CHINESE, "好");
        addTranslation("watch", Strings.RUSSIAN, "Смотреть", Strings.CHINESE, "观看");

        addTranslation("elite_chests", Strings.RUSSIAN, "Элитные Сундуки", Strings.CHINESE, "精英宝箱");
        addTranslation("open_chest1", Strings.RUSSIAN, "Открыть 1 сундук", Strings.CHINESE, "打开1个宝箱");
        addTranslation("open_chest10", Strings.RUSSIAN, "Открыть 10 сундуков", Strings.CHINESE, "打开10个宝箱");
        addTranslation("open_videochest1", Strings.RUSSIAN, "Смотри видео получи сундук", Strings.CHINESE, "观看一段视频来获得宝箱");
        addTranslation("views", Strings.RUSSIAN, "Просмотры:", Strings.CHINESE, "浏览：");

        addTranslation("open_elite_chest", Strings.RUSSIAN, "Открыть\nЭлитный", Strings.CHINESE, "打开\n精英宝箱");
        addTranslation("open_common_chest", Strings.RUSSIAN, "Открыть\nОбычный", Strings.CHINESE, "打开\n普通宝箱");


        // `{0}` follows a line break, so the formatted value appears on its own second line in
        // both languages.
        addTranslation("working_time", Strings.RUSSIAN, "Время работы:\n{0}", Strings.CHINESE, "工作时间：\n{0}");
        // The next call registers "disabled" again. Because the whole inner map is replaced, the
        // Chinese text that stays loaded is the one passed on that next line.
        addTranslation("disabled", Strings.RUSSIAN, "Выключено", Strings.CHINESE, "禁用");
        // Overwrites the map stored for "disabled" by the previous call; the Russian text is the
        // same, so only the Chinese entry changes.
        addTranslation("disabled", Strings.RUSSIAN, "Выключено", Strings.CHINESE, "Disabled");
        addTranslation("offline_mine_reward_msg", Strings.RUSSIAN, "Получено {0} монет", Strings.CHINESE, "获得{0}硬币");
        addTranslation("watch_video_double_coins", Strings.RUSSIAN, "Смотри видео - получи в {0} раза больше монет", Strings.CHINESE, "观看视频 - 获得{0}倍硬币");
        // "restore_purchase" is registered again a few calls below with identical texts; the later
        // map replaces this one.
        addTranslation("restore_purchase", Strings.RUSSIAN, "Восстан. покупки", Strings.CHINESE, "恢复购买");
        addTranslation("resurrect_hero", Strings.RUSSIAN, "Воскресить героя", Strings.CHINESE, "复活主角");
        addTranslation("finished_previous_zone", Strings.RUSSIAN, "Чтобы открыть, закончи предыдущую зону!", Strings.CHINESE, "先完成上一区域！");
        // Second registration of "restore_purchase"; it replaces the earlier map with one holding
        // the same two texts.
        addTranslation("restore_purchase", Strings.RUSSIAN, "Восстан. покупки", Strings.CHINESE, "恢复购买");
        addTranslation("NEW_ITEMS_IN_SHOP", Strings.RUSSIAN, "В магазин завезли новые товары!", Strings.CHINESE, "把新道具带来商店吧！");

        // `{0}` is filled with another translated word; the item-slot labels that follow are
        // written in the grammatical form that fits this sentence.
        addTranslation("select_what", Strings.RUSSIAN, "Выбери {0}", Strings.CHINESE, "选择{0}");
        addTranslation("helmet", Strings.RUSSIAN, "Шлем", Strings.CHINESE, "头盔");
        addTranslation("boots", Strings.RUSSIAN, "Ботинки", Strings.CHINESE, "靴子");
        addTranslation("pet", Strings.RUSSIAN, "Питомца", Strings.CHINESE, "宠物");
        addTranslation("ring", Strings.RUSSIAN, "Кольцо", Strings.CHINESE, "戒指");
        addTranslation("weapon", Strings.RUSSIAN, "Оружие", Strings.CHINESE, "武器");
        addTranslation("amulet", Strings.RUSSIAN, "Амулет", Strings.CHINESE, "护符");

        addTranslation("material", Strings.RUSSIAN, "Материал", Strings.CHINESE, "材料");
        addTranslation("rarity", Strings.RUSSIAN, "Редкость", Strings.CHINESE, "稀有度");
        addTranslation("equip_hero", Strings.RUSSIAN, "Экипировка", Strings.CHINESE, "装备");
        addTranslation("no_items_type_level", Strings.RUSSIAN, "Нет предметов, соответствующих типу предмета и уровню героя", Strings.CHINESE, "没有符合当前道具种类与主角等级的道具");

        addTranslation("back", Strings.RUSSIAN, "Назад", Strings.CHINESE, "返回");
        addTranslation("equipped_item", Strings.RUSSIAN, "Одетый Предмет", Strings.CHINESE, "已装备道具");
        addTranslation("selected_item", Strings.RUSSIAN, "Выбранный Предмет", Strings.CHINESE, "已选择道具");
        addTranslation("change", Strings.RUSSIAN, "Поменять", Strings.CHINESE, "改变");
        addTranslation("no_items_by_type", Strings.RUSSIAN, "У тебя нет предметов этого типа", Strings.CHINESE, "你没有这种类型的道具。");

        addTranslation("skill", Strings.RUSSIAN, "Умение", Strings.CHINESE, "技能");
        addTranslation("no_skills", Strings.RUSSIAN, "У тебя нет доступных умений", Strings.CHINESE, "你没有可用的技能。");
        addTranslation("upgrade_window_title", Strings.RUSSIAN, "Коллекция", Strings.CHINESE, "收藏");
        addTranslation("select_item", Strings.RUSSIAN, "Выбери предмет", Strings.CHINESE, "选择道具");
        addTranslation("no_items", Strings.RUSSIAN, "Нет предметов", Strings.CHINESE, "没有道具");
        addTranslation("type", Strings.RUSSIAN, "Тип", Strings.CHINESE, "种类");
        // Replaces the map stored earlier for the same Chinese-character id. After `load`, this id
        // yields these texts, not the ones registered before.
        addTranslation("等级", Strings.RUSSIAN, "Редкость", Strings.CHINESE, "稀有度");
        addTranslation("sort_by", Strings.RUSSIAN, "Сорт", Strings.CHINESE, "分类");
        // A repeat of the "battle" entry; it replaces the earlier map with one holding the same
        // texts.
        addTranslation("battle", Strings.RUSSIAN, "Битва", Strings.CHINESE, "战斗");
        // A repeat of the "hell" entry; it replaces the earlier map with one holding the same
        // texts.
        addTranslation("hell", Strings.RUSSIAN, "Ужас", Strings.CHINESE, "地狱");
        addTranslation("rules", Strings.RUSSIAN, "Правила", Strings.CHINESE, "规则");
        addTranslation("battle_rules", Strings.RUSSIAN, "Бесконечный режим.\nПобеда увеличивает волну на +1 или +5", Strings.CHINESE,
                "无尽模式\n一场战斗的胜利会让下一波+1或+5");
        // The `+` joins two literals into one Russian argument, so this call still passes exactly
        // four arguments.
        addTranslation("hell_rules", Strings.RUSSIAN, "Бесконечный режим на выживание.\n" +
                        "Игра начинается с 1 волны, по таймеру умножается на 2", Strings.CHINESE,
                "无尽生存模式。\n游戏从1波开始，计时器乘以2");
        addTranslation("drop", Strings.RUSSIAN, "Сокровища", Strings.CHINESE, "掉落");
        // The Russian text is built by `+` from two literals with `\n` inside the first; the
        // Chinese text is one literal with the same line break.
        addTranslation("battle_drop", Strings.RUSSIAN, "Монстры - битки, предметы, опыт\n" +
                "С босса - хэши, битки, ключи, опыт", Strings.CHINESE, "怪物-比特币，道具，经验\nBOSS-草料，比特币，钥匙，经验");
        addTranslation("hell_drop", Strings.RUSSIAN, "Монстры - опыт\nЗолоты монстры - сердца, битки, опыт", Strings.CHINESE, "怪物-经验\n黄金怪物-心，比特币，经验");
        addTranslation("upgrade_hero_title", Strings.RUSSIAN, "Улучшение Героя", Strings.CHINESE, "升级主角");
        // `{0}` is filled with the current number of skill points.
        addTranslation("skill_points", Strings.RUSSIAN, "Очки: {0}", Strings.CHINESE, "点数： {0}");
        addTranslation("passive_abilities", Strings.RUSSIAN, "Таланты", Strings.CHINESE, "天赋");
        addTranslation("passive_abilities_title", Strings.RUSSIAN, "Таланты делают тебя сильнее навсегда", Strings.CHINESE, "天赋让你永久性地变得更强");
        addTranslation("passive_hint", Strings.RUSSIAN, "Пассивные умения дают бонусы твоему герою.\n" +
                "Больше уровень героя - больше очков умений.", Strings.CHINESE, "被动技能给你的主角额外增益。\n更多主角等级-更多技能点。");


        addTranslation("active_title", Strings.RUSSIAN, "Активные Умения", Strings.CHINESE, "主动技能");
        addTranslation("active_hint", Strings.RUSSIAN, "Активные умения влияют на героя или окружение.\nИспользование умения потребляет MP(мана)", Strings.CHINESE, "主动技能对主角和环境起作用。\n使用技能会消耗MP（法力值）");
        addTranslation("End_battle_msq", Strings.RUSSIAN, "СКОРЕЕ СОБИРАЙ ПРЕДМЕТЫ!", Strings.CHINESE, "快点，拾取道具！");


        addTranslation("point_on_map", Strings.RUSSIAN, "ТОЧКА НА КАРТЕ", Strings.CHINESE, "在地图上点击");
        addTranslation("backpack", Strings.RUSSIAN, "Рюкзак", Strings.CHINESE, "背包");
        addTranslation("abilities", Strings.RUSSIAN, "Активные\nУмения", Strings.CHINESE, "主动\n技能");
        addTranslation("shop", Strings.RUSSIAN, "Магаз", Strings.CHINESE, "商店");
        addTranslation("ACHIEVEMENT", Strings.RUSSIAN, "Достижения дают награды!", Strings.CHINESE, "成就会给你奖励！");
        addTranslation("achievements_button", Strings.RUSSIAN, "Достижения!", Strings.CHINESE, "成就");
        addTranslation("login_rewards", Strings.RUSSIAN, "ежедневная\nнаграда", Strings.CHINESE, "登录\n奖励");
        addTranslation("online", Strings.RUSSIAN, "Онлайн", Strings.CHINESE, "在线");
        addTranslation("gun_altar", Strings.RUSSIAN, "Торговля", Strings.CHINESE, "交易");
        // The id comes from a shared constant, so this entry matches every lookup that uses the
        // same constant, whatever string value it holds.
        addTranslation(MessageKeys.TO_BATTLE, Strings.RUSSIAN, "В бой!", Strings.CHINESE, "继续");

        addTranslation("overwritten_saves", Strings.RUSSIAN,
                "Внимание!\nПри загрузке Игра будет перезаписана,\nпродолжить?",
                Strings.CHINESE,
                "注意！\n在加载时游戏将会被覆盖，\n要继续？");
        // These ids are shared constants too; if one of them happens to equal a literal id
        // registered elsewhere in this method, whichever call runs later owns that key.
        addTranslation(MessageKeys.EXP, Strings.RUSSIAN, "Опыт", Strings.CHINESE, "Exp");
        addTranslation(MessageKeys.ITEMS, Strings.RUSSIAN, "Вещи", Strings.CHINESE, "道具");
        addTranslation(MessageKeys.BONUS_STATS, Strings.RUSSIAN, "доп статы", Strings.CHINESE, "加成数据");
        addTranslation(MessageKeys.LEAVE_BATTLE, Strings.RUSSIAN, "Покинуть битву?", Strings.CHINESE, "要离开战斗吗？");

        addTranslation("DAILY_REWARD_HINT", Strings.RUSSIAN, "Чтобы получить награду,\nзаходи каждый день.", Strings.CHINESE, "要获得一份奖励，\n每天来玩吧。");
        addTranslation("daily_you_get_reward", Strings.RUSSIAN, "Награда", Strings.CHINESE, "奖励");
        addTranslation("wait_for_response", Strings.RUSSIAN, "...ждем ответа сервера...", Strings.CHINESE, "……等待服务器回应……");
        addTranslation("need_internet_for_reward", Strings.RUSSIAN,
                "Включи интернет, если хочешь награду :)",
                Strings.CHINESE,
                "如果你想要奖励的话，就打开网络连接吧 :)");
        addTranslation("reward_taken_return_later", Strings.RUSSIAN,
                "Награда собрана, вернись позже :)",
                Strings.CHINESE, "已经获得了奖励，之后再来吧 :)");

        // The Chinese argument follows the comma with no space; spacing inside the argument list
        // has no effect on the stored text.
        addTranslation("open_battle_mode", Strings.RUSSIAN, "открывает режим битвы", Strings.CHINESE,"将会开启战斗模式");
        addTranslation("open_hell_mode", Strings.RUSSIAN, "открывает режим ужаса", Strings.CHINESE, "将会开启地狱模式");
        addTranslation("open_map_mode", Strings.RUSSIAN, "открывает режим карты", Strings.CHINESE, "将会开启地图模式");

        // quests localization
        addTranslation("kill_gold_monster0", Strings.RUSSIAN, "Убить золотого босса в режиме ужаса", Strings.CHINESE, "在地狱模式中杀死黄金BOSS");
        // The trailing digit is part of the id; a lookup must build the exact key, such as
        // "kill_boss_battle0", to find the entry.
        addTranslation("kill_boss_battle0", Strings.RUSSIAN, "Убить босса в режиме битва", Strings.CHINESE, "在战斗模式中杀死BOSS");
        addTranslation("kill_monsters0", Strings.RUSSIAN, "Убить обычных монстров", Strings.CHINESE, "杀死普通怪物");
        addTranslation("complete_all_daily", Strings.RUSSIAN, "Завершить все квесты", Strings.CHINESE, "完成所有任务");
        addTranslation("exchange_item0", Strings.RUSSIAN, "Обменяй итемы в сундуках", Strings.CHINESE, "交换宝箱中获得的道具");
        addTranslation("use_collector0", Strings.RUSSIAN, "Обменяй итемы на очки талантов у собирателя", Strings.CHINESE, "在收集者那里用道具交换天赋点数");
        addTranslation("use_merge0", Strings.RUSSIAN, "Выполнить слияние предметов", Strings.CHINESE, "融合道具");
        addTranslation("find_daily_quests_window", Strings.RUSSIAN, "Найти окно квестов", Strings.CHINESE, "找到任务窗口");
        addTranslation("complete_map_zone0", Strings.RUSSIAN, "Завершить адскую зону", Strings.CHINESE, "完成地狱领域");
        // The zone ids are numbered 0, 1 and 2 and each is a separate key; nothing derives one
        // from another.
        addTranslation("complete_map_zone1", Strings.RUSSIAN, "Завершить подземную зону", Strings.CHINESE, "完成地牢领域");
        addTranslation("complete_map_zone2", Strings.RUSSIAN, "Завершить городскую зону", Strings.CHINESE, "完成城市领域");
        addTranslation("accumulate_bitcoins0", Strings.RUSSIAN, "Накопить биткоины", Strings.CHINESE, "积累比特币");
        // The same quest text is stored under two numbered ids, with the Russian texts identical;
        // each id is looked up on its own.
        addTranslation("accumulate_bitcoins1", Strings.RUSSIAN, "Накопить биткоины", Strings.CHINESE, "Accumulate bitcoins");
        addTranslation("accumulate_hashes0", Strings.RUSSIAN, "Накопить хэши", Strings.CHINESE, "积累草料");
        addTranslation("accumulate_hashes1", Strings.RUSSIAN, "Накопить хэши", Strings.CHINESE, "Accumulate hashes");
        addTranslation("tutorial_completed", Strings.RUSSIAN, "Пройди туториал", Strings.CHINESE, "完成教程");
        addTranslation("upgrade_item0", Strings.RUSSIAN, "Прокачай любой предмет", Strings.CHINESE, "升级任一道具");
        addTranslation("upgrade_hero0", Strings.RUSSIAN, "Потрать очки на таланты", Strings.CHINESE, "在天赋上花费点数");
        addTranslation("kill_boss_map0", Strings.RUSSIAN, "Убить босса в режиме карта", Strings.CHINESE, "在地图模式中杀死BOSS");

        // Registers one "reach_level" entry per element of the level registry, re-reading `size`
        // on each pass. If the registry is empty, no entries are made. With a size of 3, the ids
        // are "reach_level0", "reach_level1" and "reach_level2".
        for (int i = 0; i < LevelRegistry.getLevels().size; i++) {
            // The number shown in the text comes from `ExpTable` for index `i`, while the id uses
            // `i` itself. For `i` = 2, the id is "reach_level2" and the text shows whatever
            // `ExpTable.getLevel(2)` returns.
            long expValue = ExpTable.getLevel(i);
            // String concatenation turns the `long` into decimal digits; the Russian text places
            // the number mid-sentence, and the Chinese text places it at the end.
            addTranslation("reach_level" + i, Strings.RUSSIAN, "Достичь " + expValue + " уровня героя", Strings.CHINESE, "达成主角等级" + expValue);
        }

        // Entries after the loop are fixed; they do not depend on the registry size.
        addTranslation("first_equipped_item", Strings.RUSSIAN, "Одеть предмет", Strings.CHINESE, "装备道具");
        addTranslation("completed", Strings.RUSSIAN, "Завершено", Strings.CHINESE, "完成");
        // "take" and the earlier "get" carry the same texts but stay two separate keys.
        addTranslation("take", Strings.RUSSIAN, "взять", Strings.CHINESE, "获得");

        addTranslation("start", Strings.RUSSIAN, "старт", Strings.CHINESE, "开始");
        addTranslation("upgrade_result_fail", Strings.RUSSIAN, "Неудача! Попробуй еще!", Strings.CHINESE, "失败！再试一次！");
        addTranslation("upgrade_result_success", Strings.RUSSIAN, "Предмет улучшен!", Strings.CHINESE, "道具升级！");

        addTranslation("inapp_failure", Strings.RUSSIAN, "Напишите на почту support@developer.example мы попробуем вам помочь", Strings.CHINESE, "向support@developer.example发送邮件，我们会试着帮助你");

        addTranslation("achieve_complete", Strings.RUSSIAN, "Вы получили новое достижение!", Strings.CHINESE, "你获得了一项新成就！");
        addTranslation("daily_complete", Strings.RUSSIAN, "Вы выполнили квест!", Strings.CHINESE, "你已经完成了任务！");
        // Tutorial steps are numbered ids from 0 to 5 plus a separate boss step; each is looked up
        // by its exact key.
        addTranslation("tutorial_step_0", Strings.RUSSIAN, "Используй кнопки для движения влево и вправо!", Strings.CHINESE, "使用按钮左右移动！");
        addTranslation("tutorial_step_1", Strings.RUSSIAN, "Используй эту кнопку для прыжка!", Strings.CHINESE, "用这个按钮来跳跃！");
        addTranslation("tutorial_step_2", Strings.RUSSIAN, "Подними свой дробовик!", Strings.CHINESE, "拾起你的霰弹枪！");
        addTranslation("tutorial_step_3", Strings.RUSSIAN, "Кажется у нас гости! Найди и убей монстра, просто подойди к нему поближе!", Strings.CHINESE, "似乎我们有了客人！找到并杀死怪物，只要靠近他就行了！");
        addTranslation("tutorial_step_4", Strings.RUSSIAN, "Понеслась!!!", Strings.CHINESE, "一起摇滚！！！");
        addTranslation("tutorial_step_5", Strings.RUSSIAN, "Молодец! Теперь я могу поручить тебе важные миссии! Собирай монеты и хэши, у тебя есть несколько секунд!", Strings.CHINESE,
                "干得好！现在我们能托付给你重要的任务了！收集硬币和草料，你还有一点时间！");
        addTranslation("tutorial_step_boss", Strings.RUSSIAN, "Приближается босс! Скорей убей его!", Strings.CHINESE, "BOSS要来了！快点杀了他！");

        addTranslation("thing_level", Strings.RUSSIAN, "уровень", Strings.CHINESE, "level");
        addTranslation("hash_desc", Strings.RUSSIAN, "Материал для улучшения предметов", Strings.CHINESE, "用来升级道具的材料");
        addTranslation("bitcoin_desc", Strings.RUSSIAN, "Основная валюта в игре", Strings.CHINESE, "游戏中的主要货币");

        // Both texts contain `\n` breaks; the Russian text ends with one, so it has an empty last
        // line when split.
        addTranslation("boss_tip", Strings.RUSSIAN,
                "Убивая босса можно получить предметы. \n Чем больше звезд у предмета, тем он лучше \n",
                Strings.CHINESE,
                "杀死BOSS能获得道具\n一件道具的星星越多，它就越好");
        // `{0}` is filled with the name of the required achievement.
        addTranslation("need_complete_quest", Strings.RUSSIAN,
                "Чтобы войти, получи достижение: {0}",
                Strings.CHINESE,
                "在进入之前必须获得成就： {0}");
        addTranslation("hand_aim", Strings.RUSSIAN, "Ручной прицел", Strings.CHINESE, "手动瞄准");
        addTranslation("auto_aim", Strings.RUSSIAN, "Авто прицел", Strings.CHINESE, "自动瞄准");
        addTranslation("auto_shot", Strings.RUSSIAN, "Авто стрельба", Strings.CHINESE, "自动射击");

        addTranslation("item_sent_to_backpack", Strings.RUSSIAN,
                "Предмет отправлен в рюкзак",
                Strings.CHINESE,
                "道具已送至背包");
        addTranslation("hero_stats", Strings.RUSSIAN,
                "Характеристики",
                Strings.CHINESE,
                "状态");

        addTranslation("about_full_stats", Strings.RUSSIAN, "Полное описание стат", Strings.CHINESE, "数据的完整描述");

        addTranslation("about_level", Strings.RUSSIAN, "Уровень героя", Strings.CHINESE, "主角等级");
        // The Chinese text has a `\n` that the Russian does not; line breaks are set per language.
        addTranslation("about_dps", Strings.RUSSIAN, "Урон от оружия в секунду, с бонусами от экипировки и умений", Strings.CHINESE, "武器每秒的伤害包含技能和\n装备的道具的加成");

        addTranslation("about_hp", Strings.RUSSIAN,
                "Количество здоровья. Уменьшается при получения урона,\n" +
                        "прокачивается в окне героя",
                Strings.CHINESE,
                "击打点数-受伤降低，在主角窗口升级\n身体等级来增加");
        // Both texts are joined with `+` from two literals each, so the call still passes exactly
        // two pairs.
        addTranslation("about_mp", Strings.RUSSIAN,
                "Количество маны. Расходуется активными умениями,\n" +
                        "прокачивается в окне героя",
                Strings.CHINESE,
                "法力点数。用来使用主动技能。通过主角窗口中升级\n" +
                        "身体等级来增加");
        addTranslation("about_defense", Strings.RUSSIAN, "Суммарная защита от экипировки и умений", Strings.CHINESE, "总防御包括技能和所有装备的道具");
        addTranslation("about_damage", Strings.RUSSIAN, "Суммарная атака с бонусами от экипировки и умений,\n" +
                "прокачивается в окне героя", Strings.CHINESE,
                "总伤害包括所有道具-在主角窗口中升级\n伤害等级来增加");
        addTranslation("about_move_speed", Strings.RUSSIAN, "Скорость передвижения", Strings.CHINESE, "移动的速度");
        addTranslation("about_jump", Strings.RUSSIAN, "Высота прыжка", Strings.CHINESE, "跳跃高度");
        addTranslation("about_reload_delay", Strings.RUSSIAN, "время на перезарядку оружия", Strings.CHINESE, "更换子弹要用的秒数");
        addTranslation("about_ammo", Strings.RUSSIAN, "Максимальное количество патронов", Strings.CHINESE, "武器中的弹药最大值");
        addTranslation("about_dodge", Strings.RUSSIAN, "Шанс, что герой не получит урона", Strings.CHINESE, "主角不会受到伤害的几率");
        addTranslation("about_headshot_damage", Strings.RUSSIAN, "Увеличение урона, при попадании в голову врагу", Strings.CHINESE, "头部攻击的伤害增加的百分比");
        addTranslation("about_crit_chance", Strings.RUSSIAN, "Шанс нанести критический урон", Strings.CHINESE, "造成暴击伤害的几率");
        addTranslation("about_crit_damage", Strings.RUSSIAN, "Увеличение критического урона в проуентах", Strings.CHINESE, "成功攻击时会造成更多伤害。\n" +
                "伤害的百分比");
        addTranslation("about_cooldown", Strings.RUSSIAN, "Уменьшение времени перезагрузки активного умения в\n" +
                        "процентах",
                Strings.CHINESE,
                "以百分比减少主动技能的\n使用间隔的等待时间。");
        addTranslation("about_xp", Strings.RUSSIAN, "Количество опыта получаемое героя в процентах",
                Strings.CHINESE,
                "从战斗中获得额外经验的\n百分比");

        addTranslation("about_accuracy", Strings.RUSSIAN, "Уменьшение разброса пуль при стрельбе в процентах",
                Strings.CHINESE,
                "以百分比降低射击时子弹的偏移");


        addTranslation("mission_notification", Strings.RUSSIAN, "Доступны новые миссии!", Strings.CHINESE, "有新任务可用！ =)");
        addTranslation("shop_notification", Strings.RUSSIAN, "Купите новые товары в магазине!", Strings.CHINESE, "把新道具带来商店吧！");


        // Stat ids come from shared constants, which keeps these labels in step with code that
        // looks stats up by the same constants. Their string values decide whether any of them
        // collide with a literal id registered above.
        addTranslation(StatNames.LEVEL, Strings.RUSSIAN, "уровень", Strings.CHINESE, "level");
        addTranslation(StatNames.DPS, Strings.RUSSIAN, "УВС", Strings.CHINESE, "DPS");
        addTranslation(StatNames.HP, Strings.RUSSIAN, "здоровье", Strings.CHINESE, "生命值");
        addTranslation(StatNames.MP, Strings.RUSSIAN, "мана", Strings.CHINESE, "法力值");
        addTranslation(StatNames.DEFENSE, Strings.RUSSIAN, "защита", Strings.CHINESE, "防御");
        addTranslation(StatNames.DAMAGE, Strings.RUSSIAN, "урон", Strings.CHINESE, "伤害");
        addTranslation(StatNames.MOVE_SPEED, Strings.RUSSIAN, "скор движ", Strings.CHINESE, "移动速度");
        addTranslation(StatNames.JUMP, Strings.RUSSIAN, "прыжок", Strings.CHINESE, "跳跃");
        addTranslation(StatNames.RELOAD, Strings.RUSSIAN, "перезарядка", Strings.CHINESE, "装弹");
        addTranslation(StatNames.ATTACK_SPEED, Strings.RUSSIAN, "скорость атаки", Strings.CHINESE, "攻击速度");
        addTranslation(StatNames.AMMO, Strings.RUSSIAN, "патроны", Strings.CHINESE, "弹夹");
        addTranslation(StatNames.DODGE, Strings.RUSSIAN, "уклонение", Strings.CHINESE, "闪避");
        addTranslation(StatNames.HEADSHOT, Strings.RUSSIAN, "в голову", Strings.CHINESE, "爆头");
        addTranslation(StatNames.CRIT_CHANCE, Strings.RUSSIAN, "шанс крита", Strings.CHINESE, "暴击几率");
        addTranslation(StatNames.CRIT_DAMAGE, Strings.RUSSIAN, "крит урон", Strings.CHINESE, "暴击伤害");
        addTranslation(StatNames.COOLDOWN, Strings.RUSSIAN, "откат", Strings.CHINESE, "冷却");
        addTranslation(StatNames.EXP, Strings.RUSSIAN, "опыт", Strings.CHINESE, "经验");
        addTranslation(StatNames.MONEY, Strings.RUSSIAN, "Деньги", Strings.CHINESE, "金钱");
        addTranslation(StatNames.ACCURACY, Strings.RUSSIAN, "Точность", Strings.CHINESE, "精准");
        addTranslation(StatNames.MP_COST, Strings.RUSSIAN, "Юзает MP", Strings.CHINESE, "使用法力值");
        addTranslation(StatNames.INTERVAL, Strings.RUSSIAN, "Время", Strings.CHINESE, "间隔");

        // `{0}` is filled with a wave number.
        addTranslation("low_point_power", Strings.RUSSIAN, "Пройдите режим битва до {0} волны", Strings.CHINESE, "完成战斗模式的{0}波");

        addTranslation("update", Strings.RUSSIAN, "Обновить", Strings.CHINESE, "更新");
        addTranslation("to_next_level", Strings.RUSSIAN, "НА СЛЕДУЮЩУЮ ТОЧКУ", Strings.CHINESE,"到下一个点");
        addTranslation("change_hero_skin", Strings.RUSSIAN, "Меняет внешность героя", Strings.CHINESE,"改变主角的皮肤");
        addTranslation("ability", Strings.RUSSIAN, "Способность", Strings.CHINESE,"能力");

        // The same text is stored for both languages, so a lookup with either language code
        // returns it unchanged.
        addTranslation("privacy_policy_url", Strings.RUSSIAN, "http://www.publisher.example/", Strings.CHINESE,"http://www.publisher.example/");
        addTranslation("connection", Strings.RUSSIAN, "Подключение...", Strings.CHINESE,"连接……");
        addTranslation("accept", Strings.RUSSIAN, "Принять", Strings.CHINESE,"接受");
        addTranslation("reject", Strings.RUSSIAN, "Отклонить", Strings.CHINESE,"拒绝");
        addTranslation("item", Strings.RUSSIAN, "Предмет", Strings.CHINESE,"道具");

        addTranslation("merge_items", Strings.RUSSIAN, "Слияние дает предмет лучшего качества, но сбрасывает уровень предмета!", Strings.CHINESE,
                "融合能获得一件品质更好的道具，但是会重置道具的等级！");

        addTranslation("open", Strings.RUSSIAN, "открыть", Strings.CHINESE,"打开");
        addTranslation("insert_items", Strings.RUSSIAN, "Для обмена нужны предметы", Strings.CHINESE,"需要道具来进行交换");
        addTranslation("chests", Strings.RUSSIAN, "Сундуки", Strings.CHINESE,"宝箱");
        addTranslation("ending", Strings.RUSSIAN, "Концовки", Strings.CHINESE,"结局");
        // The id is in Chinese characters and the Chinese text differs from it; lookups must use
        // the id string exactly.
        addTranslation("加成", Strings.RUSSIAN, "Бонус", Strings.CHINESE,"额外");


        // Ids in this run share a prefix and differ only in the trailing number. A lookup has to
        // build the exact key, for example "shh" plus 3 giving "shh3".
        addTranslation("shh0", Strings.RUSSIAN, "Чей кинжал у меня в голове???", Strings.CHINESE, "我脑袋上是谁的匕首？？？");
        addTranslation("shh1", Strings.RUSSIAN, "Але, ты чо такой дерзкий?", Strings.CHINESE, "嘿！你为什么这么大胆？");
        addTranslation("shh2", Strings.RUSSIAN, "Ты рогатая свинья!!!", Strings.CHINESE, "你就是一只长角的猪！！！");
        addTranslation("shh3", Strings.RUSSIAN, "Эй, рогатый! Где мои коты???", Strings.CHINESE, "嘿，带角的！我的猫在哪里？？？");
        addTranslation("shh4", Strings.RUSSIAN, "Отвечай!!!", Strings.CHINESE, "回答！！！");
        addTranslation("shh5", Strings.RUSSIAN, "Урод!!!", Strings.CHINESE, "你个疯子！！！");

        // A numbered run with the same pattern, indexed 0 to 4.
        addTranslation("she0", Strings.RUSSIAN, "Ты кто такой? ты что гопануть меня хочешь? уходи!", Strings.CHINESE,
                "你是谁？你要抢劫我吗？滚开！");
        addTranslation("she1", Strings.RUSSIAN, "Я великий демон и повелитель этого места!", Strings.CHINESE,
                "我是伟大的恶魔，这些土地的主人！");
        addTranslation("she2", Strings.RUSSIAN, "Ты болен? Какие коты мы в аду!", Strings.CHINESE,
                "你生病了吗？那些猫呢？我们在地狱里！");
        addTranslation("she3", Strings.RUSSIAN, "Да я император этих земель! Как ты смеешь...", Strings.CHINESE,
                "我是这些土地的主宰。你们怎敢……");
        addTranslation("she4", Strings.RUSSIAN, "Сдаюсь, сдаюсь! Я продал кота скелету!", Strings.CHINESE,
                "我放弃，放弃！我把它们都卖给地牢领主了！");

        // These ids mix letters and digits in the prefix as well; each one is matched as a whole
        // string.
        addTranslation("i1h0", Strings.RUSSIAN, "кхмм.. ч-что???", Strings.CHINESE, "哦……什……什么？？？");
        addTranslation("i1h1", Strings.RUSSIAN, "что у меня в голове?!", Strings.CHINESE, "我脑袋里的是什么？！");
        addTranslation("i1c0", Strings.RUSSIAN, "Давай, чувак, очнись!", Strings.CHINESE, "拜托，伙计，醒醒！");
        addTranslation("i1c1", Strings.RUSSIAN, "Нет времени объяснять, поднимайся!", Strings.CHINESE, "没时间解释了。快起来！");

        // The next run continues the same scheme, with separate numbered sequences that share the
        // "i2" prefix.
        addTranslation("i2h0", Strings.RUSSIAN, "Кажется, справились!", Strings.CHINESE, "是啊……所有人都被杀了！");
        addTranslation("i2h1", Strings.RUSSIAN, "Что произошло?? где мы?? и что это за штука у меня в голове торчит?", Strings.CHINESE,
                "我脑袋里的有什么？我们是怎么到这里的？");
        addTranslation("i2h2", Strings.RUSSIAN, "Он!?", Strings.CHINESE, "这家伙！？");
        addTranslation("i2h3", Strings.RUSSIAN, "Ауч... Кооооооотя! Неееееет! Я найду тебя!!!", Strings.CHINESE, "嗷……猫猫猫猫！不！我会找到你的！！！");
        addTranslation("i2c0", Strings.RUSSIAN, "Бро! Я выжил благодаря тебе!", Strings.CHINESE, "兄弟！多亏了你我才活下来！");
        addTranslation("i2c1", Strings.RUSSIAN, "Рано утром, я отправился кушать на кухню. И там был он..", Strings.CHINESE, "我大清早去厨房里吃东西。而他就在那里……");
        addTranslation("i2c2", Strings.RUSSIAN, "Святые коты! Что это такое..", Strings.CHINESE, "我的猫呀！这是什么……");
        addTranslation("i2b0", Strings.RUSSIAN, "Свалил в ад?? Хаха, идиот! Ты заплатишь за пропуски в качалке!", Strings.CHINESE,
                "去地狱？哈哈，你真是个傻瓜！你会为缺少历练而付出代价的！");


        // "points" and the earlier "score" have the same Russian text but different Chinese texts;
        // they are separate keys.
        addTranslation("points", Strings.RUSSIAN, "Очки", Strings.CHINESE, "点数");
        addTranslation("collector", Strings.RUSSIAN, "Собиратель", Strings.CHINESE, "收集者");
        addTranslation("skip", Strings.RUSSIAN, "выход", Strings.CHINESE, "跳过");
        addTranslation("buy", Strings.RUSSIAN, "купить", Strings.CHINESE, "购买");
        addTranslation("bought_times", Strings.RUSSIAN, "куплено {0} раз", Strings.CHINESE, "购买了{0}次");
        addTranslation("collector_hint", Strings.RUSSIAN, "меняет предметы на таланты", Strings.CHINESE, "用道具交换天赋");

        //about privacy
        addTranslation("use_of_personal_information", Strings.RUSSIAN,
                "Использование личной информации", Strings.CHINESE,
                "个人信息的使用");
        // The Russian text is concatenated from two literals into one argument, so the pair count
        // stays even.
        addTranslation("privacy_policy_text", Strings.RUSSIAN, "Мы можем использовать отдельные аспекты личной информации, которые собирает эта игра, " +
                        "для предоставления игровых услуг и поддержки.",
                Strings.CHINESE,
                "我们可能会使用这个游戏所收集的某些个人信息来提供游戏服务和支持。");
        addTranslation("confidentiality", Strings.RUSSIAN, "Конфиденциальность", Strings.CHINESE, "保密");
        addTranslation("privacy_policy_accept", Strings.RUSSIAN, "Я прочитал и согласен с политикой конфидециальности.", Strings.CHINESE,
                "我已阅读并同意该隐私政策。");

        // Notification texts that follow are stored like the others; how and when they are shown
        // is decided by whoever looks them up.
        addTranslation("turn_on_notifications", Strings.RUSSIAN, "Включить нотификации?", Strings.CHINESE, "他开提醒？");

        addTranslation("attracting_notification_1", Strings.RUSSIAN, "Быстрее! Монстры атакуют!", Strings.CHINESE, "最好！怪物们正在攻击！");
        addTranslation("attracting_notification_2", Strings.RUSSIAN, "Стикман скучает без тебя!", Strings.CHINESE, "火柴人想你了！");
        addTranslation("attracting_notification_3", Strings.RUSSIAN, "Мир сам себя не спасет!", Strings.CHINESE, "这个世界可不会拯救自己！");


        addTranslation("merge", Strings.RUSSIAN, "соединить", Strings.CHINESE, "融合");
        addTranslation("wooden_chest", Strings.RUSSIAN, "Деревянный сундук", Strings.CHINESE, "木头宝箱");
        addTranslation("gold_chest", Strings.RUSSIAN, "Золотой сундук", Strings.CHINESE, "黄金宝箱");

        // `{0}` is filled with the reached level.
        addTranslation("you_got_a_level", Strings.RUSSIAN, "Ты достиг {0} уровня героя!", Strings.CHINESE, "你到达了{0}主角等级");

        addTranslation("daily_quests_completed", Strings.RUSSIAN, "Квесты пройдены! Приходите позже!", Strings.CHINESE, "任务完成！之后再来吧！");

        // The text is meant to be followed by a time value appended by the caller.
        addTranslation("free_through", Strings.RUSSIAN, "Бесплатно через", Strings.CHINESE, "自由通过");
        addTranslation("free", Strings.RUSSIAN, "Бесплатно", Strings.CHINESE, "免费");
        addTranslation("contains_items", Strings.RUSSIAN, "содержит предметы", Strings.CHINESE, "包含道具");

        addTranslation("open_one", Strings.RUSSIAN, "открыть 1", Strings.CHINESE, "打开1个");
        addTranslation("video", Strings.RUSSIAN, "видео", Strings.CHINESE, "视频");

        addTranslation("get_talent", Strings.RUSSIAN, "Вы получили талант", Strings.CHINESE, "你获得了天赋");

        // time reward
        addTranslation("day", Strings.RUSSIAN, "Д", Strings.CHINESE, "日");
        // Replaces the "hour" map registered earlier, so after `load` this id yields these two
        // texts.
        addTranslation("hour", Strings.RUSSIAN, "Ч", Strings.CHINESE, "小时");
        addTranslation("minute", Strings.RUSSIAN, "м", Strings.CHINESE, "分");
        addTranslation("time_reward", Strings.RUSSIAN, "часы", Strings.CHINESE, "时钟");
        addTranslation("time_reward_about", Strings.RUSSIAN, "Награда начисляется пока вы находитесь в игре", Strings.CHINESE, "当你处在游戏中时，奖励会增加。");
        // The id is a shared constant, and both texts end in a colon so that a time value can be
        // appended after them.
        addTranslation(ClockLabels.TOTAL_TIME, Strings.RUSSIAN, "общее время: ", Strings.CHINESE, "总时间：");
        addTranslation("available_items", Strings.RUSSIAN, "Доступны предметы", Strings.CHINESE, "available items");
        addTranslation("tutorial_upgrade_completed", Strings.RUSSIAN, "Ты стал сильнее! Делай апгрейд почаще!", Strings.CHINESE, "你变得更强了！更快的升级！");
        addTranslation("tutorial_upgrade", Strings.RUSSIAN, "Давай прокачаем твою пушку!", Strings.CHINESE, "让我们升级你的枪！");
        addTranslation("tutorial_equip_completed", Strings.RUSSIAN,
                "Амулет дал тебе способность телепорт! Это поможет в сражении с монстрами!",
                Strings.CHINESE,
                "护身符赋予你传送的能力！这将有助于与怪物的战斗！");
        addTranslation("login_reward_notify", Strings.RUSSIAN, "Скорей забери ежедневную награду!", Strings.CHINESE, "Hurry to take the daily reward!");
        // `{0}` holds the coin multiplier; the "question" entry below uses the same placeholder.
        addTranslation("coins_video_reward_title", Strings.RUSSIAN, "Видеонаграда х{0} монеток!", Strings.CHINESE, "视频奖励x{0}枚硬币！");
        addTranslation("coins_video_reward_bonus", Strings.RUSSIAN, "Ура теперь больше монеток!", Strings.CHINESE, "万岁！更多的硬币！");
        addTranslation("coins_video_reward_end", Strings.RUSSIAN, "Награда закончилась! Будет завтра!", Strings.CHINESE, "奖励结束了！明天再来！");
        addTranslation("coins_video_reward_question", Strings.RUSSIAN, "Хотите х{0} монетки за видео?", Strings.CHINESE, "你想要每个视频有x{0}个硬币吗？");
        addTranslation("roll", Strings.RUSSIAN, "крутить", Strings.CHINESE, "抽取");
        addTranslation("spin_roulette", Strings.RUSSIAN, "Крутани рулетку", Strings.CHINESE, "旋转轮盘");
        addTranslation("videoman_title", Strings.RUSSIAN, "Награда от видеомена", Strings.CHINESE, "Videoman reward");
        addTranslation("videoman_info", Strings.RUSSIAN, "Посмотреть видео и получить:", Strings.CHINESE, "看视频获得:");
        addTranslation("loading", Strings.RUSSIAN, "загрузка", Strings.CHINESE, "loading");
        addTranslation("no_video", Strings.RUSSIAN, "Нет видео", Strings.CHINESE, "No videos");

        // Publishes the bundle under its own id, "translation". `ObjectMap.put` replaces any
        // bundle stored earlier under that key, so repeated `load` calls leave only the newest
        // table in the caller's map.
        map.put(database.getId(), database);

    }
}
