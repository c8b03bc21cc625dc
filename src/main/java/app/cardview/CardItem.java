package app.cardview;

/**
 * 有阴影的卡片的接口。
 */
public interface CardItem {
}
