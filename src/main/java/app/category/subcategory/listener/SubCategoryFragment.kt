package app.category.subcategory.listener

/**
 * The industry tab's "行业数据" page (IndustryTabFragment) is IndustryOverviewFragment.
 */
typealias SubCategoryFragment = IndustryOverviewFragment
