package com.cydenix.invoice.ui.documents.project

/**
 * 项目列表刷新
 */
class ProjectListRefEvent
