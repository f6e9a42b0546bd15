/*
 * Holds fixed lists of district, street and town names for selection. districtList and regionList
 * are the top-level choices, and each other array lists the sub-areas of the region named in the
 * comment above it. Every array begins with the same entry "不限", so index 0 is shared and real
 * names start at index 1. regionList has 20 entries and puts 塘沽 before 和平, while districtList has
 * 11 and puts 和平 before 红桥, so an index into one list does not pick the same name in the other.
 * The arrays are public, static and not final, so any code can replace or change them, and every
 * reader sees that change.
 */
package com.gartetix.companyapp.base;

/**
 * Holds no instance state; every member is static and is used through the class name.
 */
public final class PlaceOptions {
 //	 区名
	public static String[] districtList = new String[] { "不限", "南开区", "河西区",
			"河东区", "河北区", "和平区", "红桥区", "塘沽", "开发区", "西青区", "滨海新区" };
 //	 区对应的简写名
	public static String[] regionList = new String[] { "不限", "南开", "河西",
			"河东", "河北", "塘沽", "和平", "红桥", "西青", "北辰", "开发区", "东丽", "津南",
			"大港", "武清", "宝坻", "静海", "蓟县", "汉沽", "宁河" };
 //	南开区子区域名
	public static String[] streetListA = new String[] { "不限", "长虹街", "鼓楼街",
			"广开街", "嘉陵道", "体育中心街", "万兴街", "王顶堤", "学府街", "向阳路", "兴南街", "花苑",
			"八里台", "候台" };

 //	河西区子区域名
	public static String[] streetListB = new String[] { "不限", "陈塘庄", "大营门",
			"东海街", "挂甲寺", "尖山街", "柳林街", "马场街", "梅江", "桃园街", "天塔街", "下瓦房",
			"越秀路", "瑞江", "友谊路", "小海地" };

 //	河东区子区域名
	public static String[] streetListC = new String[] { "不限", "常州道", "程林街",
			"春华街", "大王庄", "东新街", "二号桥", "富民路", "鲁山道", "上杭路", "唐口", "向阳楼",
			"张贵庄", "第六大道", "大直沽", "中山门" };

 //	河北区子区域名
	public static String[] streetListD = new String[] { "不限", "光复道", "鸿顺里",
			"建昌道", "江都路", "靖江路", "宁园", "铁东路", "望海楼街", "新开河", "王串场" };

 //	塘沽区子区域名
	public static String[] streetListE = new String[] { "不限", "渤海石油", "大沽",
			"工农村", "杭州道", "胡家园", "解放路", "三槐路", "塘沽新村", "新城镇", "新港", "新河街",
			"向阳街" };

 //	和平区子区域名
	public static String[] streetListF = new String[] { "不限", "南营门", "劝业场街",
			"体育馆街", "小白楼街", "新兴街", "南市" };

 //	红桥区子区域名
	public static String[] streetListG = new String[] { "不限", "芥园道", "铃铛阁",
			"三条石", "邵公庄", "双环邨", "西沽", "西于庄", "咸阳北路", "大胡同", "丁字沽" };

 //	北辰区子区域名
	public static String[] streetListH = new String[] { "不限", "果园街", "红光农场",
			"集贤里", "青光", "双口", "天穆", "西堤头镇", "瑞景居住区", "北仓", "双街", "小淀",
			"宜兴埠" };
 //	西青区子区域名
	public static String[] townListA = new String[] { "不限", "李七庄", "南河镇",
			"辛口镇", "中北镇", "大寺", "杨柳青", "张家窝" };

 //	开发区子区域名
	public static String[] streetListI = new String[] { "不限", "第一大街", "第二大街",
			"第三大街", "第四大街", "第五大街", "开发区", "鲲鹏街" };
 //	东丽区
	public static String[] streetListJ = new String[] { "不限", "大毕庄", "华明镇",
			"津塘路", "军粮城镇", "利津路", "先锋路", "新立镇", "东丽湖" };
 //	津南区(六个镇)
	public static String[] townListB = new String[] { "不限", "北闸口镇", "双港镇",
			"小站镇", "辛庄镇", "咸水沽", "八里台镇" };
 //	滨海新区
	public static String[] streetListK = new String[] { "不限", "港东新城", "胜利街",
			"迎宾街" };
 //	武清区
	public static String[] districtMinorA = new String[] { "不限", "武清" };
 //	宝坻区
	public static String[] districtMinorB = new String[] { "不限", "宝坻城区" };
 //	静海区
	public static String[] districtMinorC = new String[] { "不限", "静海" };
 //	蓟县
	public static String[] districtMinorD = new String[] { "不限", "蓟县" };
 //	汉沽
	public static String[] districtMinorE = new String[] { "不限", "汉沽" };
 //	宁河
	public static String[] districtMinorF = new String[] { "不限", "宁河" };

}
