package app.di.component

/**
 * 组件标记
 */
interface ActivityComponentMarker {
}
