/*
 * Registers item names and their description texts in two languages through the inherited put, and
 * answers whether a given id names an item. load() must run before has(): it builds one catalog
 * over the bundle that Strings hands out at that moment. has() then checks an id against that
 * catalog's ids and rejects any "_desc" key. The constructor hands the bundle to the parent before
 * any put call, so each entry is written with that bundle already in place.
 */
package com.bradario.dungeon.items;

import com.bradario.dungeon.data.model.TranslationBundle;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.settings.language.Language;

/**
 * One static instance backs has(); the public constructor can also build further catalogs over
 * other bundles, but has() never looks at them.
 */
public class ItemCatalog extends TranslationTable {
    /**
     * The catalog load built; has reads its ids.
     */
    private static ItemCatalog catalog;

    /**
     * Puts the item texts into the bundle Strings reads, so GameData.prepare() must have set it.
     */
    public static void load() {
        // Strings.getBundle() is read only when load() runs, so a later bundle change needs
        // another load(). Calling load() again builds a fresh catalog and replaces the one has()
        // reads.
        catalog = new ItemCatalog(Strings.getBundle());
    }

    /**
     * Whether id is one of the catalog's items; their "_desc" keys are texts, not items.
     */
    public static boolean has(String id) {
        // Before load() has run, catalog is null and this line throws NullPointerException. The
        // membership test runs first, and the suffix test then turns away description keys even
        // when ids holds them. For example, has("w_bow_desc") is false, while has("w_bow") and
        // has("common_key") depend only on ids.
        return catalog.ids.contains(id) && !id.endsWith("_desc");
    }

    /**
     * load() passes Strings.getBundle() here; every put below is made with whatever bundle
     * arrives.
     */
    public ItemCatalog(TranslationBundle bundle) {
        // Java requires the super call first, which also gives the parent its bundle before the
        // first put below runs.
        super(bundle);
        // weapons
        put("w_noobgun", Language.en, "нубган", Language.cn, "枪");
        // Each item key is paired with a partner formed by appending "_desc". has() relies on that
        // suffix to tell description texts from item ids, so a new item id must never itself end
        // in "_desc", or has() would report it as no item.
        put("w_noobgun_desc", Language.en, "枪", Language.cn, "枪");

        put("w_autopistol", Language.en, "冲锋枪", Language.cn, "冲锋枪");
        put("w_autopistol_desc", Language.en, "autopistol", Language.cn, "autopistol");

        put("w_autorifle", Language.en, "Калаш", Language.cn, "自动步枪");
        put("w_autorifle_desc", Language.en, "autorifle", Language.cn, "autorifle");

        put("w_grenade_launcher", Language.en, "гранатомет", Language.cn, "G-launcher");
        put("w_grenade_launcher_desc", Language.en, "grenade_launcher", Language.cn, "grenade_launcher");

        put("w_autorifle_i", Language.en, "автомат", Language.cn, "auto rifle");
        put("w_autorifle_i_desc", Language.en, "autorifle_i", Language.cn, "autorifle_i");

        put("w_minigun", Language.en, "миниган", Language.cn, "machine gun");
        put("w_minigun_desc", Language.en, "minigun", Language.cn, "minigun");

        put("w_sniper_rifle", Language.en, "снайперка", Language.cn, "sniper rifle");
        put("w_sniper_rifle_desc", Language.en, "sniper_rifle", Language.cn, "sniper_rifle");

        put("w_scar", Language.en, "скар", Language.cn, "scar");
        put("w_scar_desc", Language.en, "cкар", Language.cn, "scar");

        put("w_plazma_rifle", Language.en, "плазмарайфл", Language.cn, "plazmarifle");
        put("w_plazma_rifle_desc", Language.en, "плазмарайфл", Language.cn, "plazmarifle");
        put("w_viktor", Language.en, "виктор", Language.cn, "viktor");
        put("w_viktor_desc", Language.en, "виктор", Language.cn, "viktor");

        put("w_rocket_launcher", Language.en, "рокет лаунчер", Language.cn, "rocket_launcher");
        put("w_rocket_launcher_desc", Language.en, "рокетлаунчер", Language.cn, "rocket_launcher");

        put("w_autoshotgun", Language.en, "автошутган", Language.cn, "autoshotgun");
        put("w_autoshotgun_desc", Language.en, "автошутган", Language.cn, "autoshotgun");

        put("w_breadrang", Language.en, "хлебец", Language.cn, "breadrang");
        put("w_breadrang_desc", Language.en, "хлебец", Language.cn, "breadrang");

        put("w_plazma_pistol", Language.en, "плазмапистол", Language.cn, "塑料枪");
        put("w_plazma_pistol_desc", Language.en, "плазмапистол", Language.cn, "塑料枪");

        put("w_lightning_gun", Language.en, "лайтинг ган", Language.cn, "lightning_gun");
        put("w_lightning_gun_desc", Language.en, "лайтинг ган", Language.cn, "lightning_gun");

        put("w_shuriken", Language.en, "звезданинйа", Language.cn, "shuriken");
        put("w_shuriken_desc", Language.en, "звезданинйа", Language.cn, "shuriken");

        put("w_bow", Language.en, "боу", Language.cn, "bow");
        put("w_bow_desc", Language.en, "боу", Language.cn, "bow");

        put("w_slingshot", Language.en, "рогатуля", Language.cn, "弹弓");
        put("w_slingshot_desc", Language.en, "рогатка", Language.cn, "弹弓");

        // From here, ids use other one-letter prefixes. has() treats them all alike, since it
        // checks only membership in ids and the "_desc" suffix.
        put("r_plastic", Language.en, "Пластик", Language.cn, "塑料");
        put("r_plastic_desc", Language.en, "塑料", Language.cn, "塑料");

        put("a_bone", Language.en, "Кость", Language.cn, "骨头");
        put("a_bone_desc", Language.en, "骨头", Language.cn, "骨头");

        put("b_grind", Language.en, "Гриндара", Language.cn, "碎鞋");
        put("b_grind_desc", Language.en, "碎鞋", Language.cn, "碎鞋");


        put("h_armyhelmet", Language.en, "Нато", Language.cn, "陆军帽");
        put("h_armyhelmet_desc", Language.en, "陆军帽", Language.cn, "陆军帽");

		 put("r_watches", Language.en, "Часики", Language.cn, "手表");
		 put("r_watches_desc", Language.en, "Часики", Language.cn, "手表");

		 put("a_spinner", Language.en, "Спинер", Language.cn, "纺纱机");
		 put("a_spinner_desc", Language.en, "Спинер", Language.cn, "纺纱机");
		
		 put("b_sox", Language.en, "Носки", Language.cn, "短袜");
		 put("b_sox_desc", Language.en, "Носки", Language.cn, "短袜");
		
		 put("h_horse", Language.en, "Лошадка", Language.cn, "马套");
		 put("h_horse_desc", Language.en, "Лошадка", Language.cn, "马套");

		put("w_fireglove", Language.en, "Зажигалка", Language.cn, "fire glove");
		put("w_fireglove_desc", Language.en, "Зажигалка", Language.cn, "fire glove");

		put("a_dollar", Language.en, "Долар", Language.cn, "美元");
		put("a_dollar_desc", Language.en, "Долар", Language.cn, "美元");

		put("r_firering", Language.en, "Огненное", Language.cn, "火环");
		put("r_firering_desc", Language.en, "Огненное", Language.cn, "火环");
		
		put("h_flamehat", Language.en, "Шапуля", Language.cn, "火焰帽");
		put("h_flamehat_desc", Language.en, "Шапуля", Language.cn, "火焰帽");
		
		put("b_hooves", Language.en, "Копыта", Language.cn, "鞋子");
		put("b_hooves_desc", Language.en, "Копыта", Language.cn, "鞋子");
		
		// A description text need not repeat the name. Here the Language.cn description differs
		// from the name text, as the Language.en texts do for w_slingshot.
		put("p_pooka", Language.en, "Пука", Language.cn, "普卡");
		put("p_pooka_desc", Language.en, "Пука", Language.cn, "Pooka");

		put("w_bone_bow", Language.en, "костяной лук", Language.cn, "骨弓");
		put("w_bone_bow_desc", Language.en, "костяной лук", Language.cn, "骨弓");

		put("a_cross", Language.en, "Крест", Language.cn, "十字架");
		put("a_cross_desc", Language.en, "Крест", Language.cn, "十字架");
		
		put("r_skulring", Language.en, "Черепок", Language.cn, "骷髅戒指");
		put("r_skulring_desc", Language.en, "Черепок", Language.cn, "骷髅戒指");
		
		put("h_suckinghelmet", Language.en, "Шлем", Language.cn, "金属帽");
		put("h_suckinghelmet_desc", Language.en, "Шлем", Language.cn, "金属帽");
		
		put("b_metalboots", Language.en, "Латные", Language.cn, "金属靴");
		put("b_metalboots_desc", Language.en, "Латные", Language.cn, "金属靴");
		
		put("p_skelety", Language.en, "Скелетик", Language.cn, "骷髅");
		put("p_skelety_desc", Language.en, "Скелетик", Language.cn, "骷髅");
		
		// w_vektor and w_viktor are separate keys. has() matches whole ids, so one spelling never
		// counts as the other.
		put("w_vektor", Language.en, "Черный Витя", Language.cn, "黑维克多");
		put("w_vektor_desc", Language.en, "Черный Витя", Language.cn, "黑维克多");
		

		put("a_dynamite", Language.en, "Динамит", Language.cn, "炸药");
		put("a_dynamite_desc", Language.en, "Динамит", Language.cn, "炸药");
		
		put("r_moon_ring", Language.en, "Месяц", Language.cn, "moon ring");
		put("r_moon_ring_desc", Language.en, "Месяц", Language.cn, "moon ring");
		
		put("h_mask", Language.en, "Маска", Language.cn, "面具");
		put("h_mask_desc", Language.en, "Маска", Language.cn, "面具");
		
		put("b_berts", Language.en, "Берцы", Language.cn, "拜尔奇");
		put("b_berts_desc", Language.en, "Берцы", Language.cn, "拜尔奇");
		
		put("p_roby", Language.en, "Роби", Language.cn, "罗比");
		put("p_roby_desc", Language.en, "Роби", Language.cn, "罗比");

		put("a_crowsun", Language.en, "круасанище", Language.cn, "crowsun");
		put("a_crowsun_desc", Language.en, "круасанище", Language.cn, "crowsun");
		put("b_gravityboots", Language.en, "gravity", Language.cn, "布甲鞋");
		put("b_gravityboots_desc", Language.en, "gravity", Language.cn, "布甲鞋");
		put("h_starhat", Language.en, "звездун", Language.cn, "starman");
		put("h_starhat_desc", Language.en, "звездун", Language.cn, "starman");
		put("p_crangy", Language.en, "мозговичок", Language.cn, "little brain");
		put("p_crangy_desc", Language.en, "мозговичок", Language.cn, "little brain");
		put("r_lighttube", Language.en, "поломан", Language.cn, "light tube");
		put("r_lighttube_desc", Language.en, "поломан", Language.cn, "light tube");
		put("w_laser", Language.en, "космолазер", Language.cn, "space laser");
		put("w_laser_desc", Language.en, "космолазер", Language.cn, "space laser");

		//keys
		put("common_key", Language.en, "простой ключ", Language.cn, "公用钥匙");
		// The key entries carry a sentence as their description instead of repeating the name,
		// unlike most item pairs above.
		put("common_key_desc", Language.en, "открывает деревянный сундук", Language.cn, "打开一个木箱子");

		// rare_key has no one-letter prefix, like common_key, yet has() reports it as an item
		// whenever ids holds it.
		put("rare_key", Language.en, "золотой ключ", Language.cn, "gold key");
		put("rare_key_desc", Language.en, "открывает золотой сундук", Language.cn, "打开一个金箱子");

		// Item pairs resume after the two key entries. Their order has no effect on has(), which
		// tests only membership.
		put("w_bubpistol", Language.en, "буббл", Language.cn, "bubbl");
		put("w_bubpistol_desc", Language.en, "буббл", Language.cn, "bubbl");

		put("a_fish", Language.en, "Рыбка", Language.cn, "fish");
		put("a_fish_desc", Language.en, "Рыбка", Language.cn, "fish");

		put("r_searing", Language.en, "гребешок", Language.cn, "searing");
		put("r_searing_desc", Language.en, "гребешок", Language.cn, "searing");

		put("h_seahat", Language.en, "Плавник", Language.cn, "seahat");
		put("h_seahat_desc", Language.en, "Плавник", Language.cn, "seahat");

		put("b_seaweed", Language.en, "Водоросли", Language.cn, "seaweed");
		put("b_seaweed_desc", Language.en, "Водоросли", Language.cn, "seaweed");

		// To add an item, append a pair like this one with both keys and both language texts.
		// has() reports the new id as an item once ids holds it and keeps its "_desc" partner
		// excluded.
		put("p_rogalik", Language.en, "рогалик", Language.cn, "rogalik");
		put("p_rogalik_desc", Language.en, "рогалик", Language.cn, "rogalik");
    }
}
