package app.repository

/** Where the articles come from. */
interface ArticleRepository
