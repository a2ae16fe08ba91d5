/*
 * Holds one grid cell: a product split into metaSup (tens digit) and metaInf (units digit), plus
 * riporto and unita, which Matrice fills alongside them. Fields a constructor omits stay zero.
 */
package pack;

public class Elemento {
	public int metaSup, metaInf, riporto, unita;
	
				//CONSTRUTTORI
	public Elemento (int metaSup, int metaInf){
		this.metaSup=metaSup;
		this.metaInf=metaInf;
	}
						
	public Elemento (int metaSup, int metaInf, int unita){
		this.metaSup=metaSup;
		this.metaInf=metaInf;
		this.unita=unita;
	}

	public Elemento(int metaSup, int metaInf, int riporto, int unita) {
		this.metaSup=metaSup;
		this.metaInf=metaInf;
		this.riporto=riporto;
		this.unita=unita;
	}
	
		
			//METODI
			
	public int getValue(){
		return metaInf;
	}

	/**
	 * Returns metaSup, not riporto. The riporto field is read through getRipRis.
	 */
	public int getRip(){
			return metaSup;
	}

	public int getUnita(){
			return unita;
	}

	public int getRipRis(){
		return riporto;
	}
}
