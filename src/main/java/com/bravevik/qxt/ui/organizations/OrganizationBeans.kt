/*
 * Plain records for companies and professions, parsed from the organization endpoints' JSON.
 */
package com.bravevik.qxt.ui.organizations

data class Company(val id: Int, val name: String?)

class Companies(val current: Company, val companies: List<Company>)

data class Profession(val id: Int, val name: String?, val introduction: String?, val hidden: Boolean)
